(ns quaderen.niou.core
  "Messages, replies and the life cycle of the modules."
  (:import [io.netty.channel Channel]))

(defprotocol HttpResultMsgReplyer
  "A message that can be answered with a result."
  (reply-result [msg res]
    "Answer msg with res, a map of :status, :headers and :body."))

;; Written to the channel by reply-result: the result with the request it answers.
(defn- write-reply [msg res]
  (.writeAndFlush ^Channel (:socket msg) (assoc res :request msg)))

(defrecord Http1xMsg [socket method uri version headers body keep-alive?]
  HttpResultMsgReplyer
  (reply-result [msg res] (write-reply msg res)))

;; Answered by the http2 namespace, which extends it when it loads.
(defrecord Http2xMsg [socket stream-id method uri headers body])

(defmulti start
  "Start a module, with options such as {:host :port}; returns the started module."
  (fn [module & _] (:module-type module)))

(defmulti stop
  "Stop a started module; returns it stopped."
  :module-type)

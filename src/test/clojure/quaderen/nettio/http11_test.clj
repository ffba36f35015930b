(ns quaderen.nettio.http11-test
  (:require [clojure.test :refer [deftest is testing]]
            [quaderen.nettio.server :refer [web-server-module<>]]
            [quaderen.nettio.support :refer [with-server port-of text client request send!
                                             raw-exchange]]
            [quaderen.niou.core :as nc])
  (:import [io.netty.buffer ByteBufUtil Unpooled]
           [io.netty.channel Channel]
           [io.netty.handler.codec.http.websocketx BinaryWebSocketFrame TextWebSocketFrame]
           [java.net URI]
           [java.net.http WebSocket WebSocket$Listener]
           [java.nio ByteBuffer]
           [java.util.concurrent LinkedBlockingQueue TimeUnit]
           [quaderen.niou.core Http1xMsg]))

(defn- answer [msg]
  (if (instance? Http1xMsg msg)
    (nc/reply-result msg {:status 200 :body (str "hello " (:uri msg))})
    (let [{:keys [^Channel socket body]} msg]
      (.writeAndFlush socket (if (string? body)
                               (TextWebSocketFrame. (str "echo " body))
                               (BinaryWebSocketFrame. (Unpooled/wrappedBuffer
                                                        (byte-array (reverse body)))))))))

(def ^:private cors {:origins ["http://a.example"] :allow-creds? true :allowed-methods ["GET" "PUT"]
                     :allowed-headers ["x-h"] :max-age 600 :exposed-headers ["x-e"]})

(defn- preflight [origin]
  (str "OPTIONS /p HTTP/1.1\r\nHost: x\r\nOrigin: " origin
       "\r\nAccess-Control-Request-Method: PUT\r\n\r\n"))

(deftest cors-preflight-and-replies
  (let [calls (atom 0)]
    (with-server [s (web-server-module<> {:user-cb #(do (swap! calls inc) (answer %)) :cors-cfg cors})]
      (let [[ok refused get plain] (raw-exchange (port-of s) (preflight "http://a.example")
                                                 (preflight "http://b.example")
                                                 "GET /g HTTP/1.1\r\nHost: x\r\nOrigin: http://a.example\r\n\r\n"
                                                 "GET /n HTTP/1.1\r\nHost: x\r\n\r\n")
            h (:headers ok)]
        (testing "a preflight from an allowed origin gets each configured header"
          (is (= 200 (:status ok)))
          (is (= "http://a.example" (h "access-control-allow-origin")))
          (is (= "origin" (.toLowerCase ^String (h "vary"))))
          (is (re-find #"GET, ?PUT" (h "access-control-allow-methods")))
          (is (= "x-h" (h "access-control-allow-headers")))
          (is (= "600" (h "access-control-max-age")))
          (is (= "true" (h "access-control-allow-credentials"))))
        (testing "a refused origin gets 403"
          (is (= 403 (:status refused))))
        (testing "preflights never reach the callback"
          (is (= 2 @calls)))
        (testing "a reply to an allowed origin carries the origin headers"
          (is (= "hello /g" (:body get)))
          (is (= "http://a.example" (get-in get [:headers "access-control-allow-origin"])))
          (is (= "true" (get-in get [:headers "access-control-allow-credentials"])))
          (is (= "x-e" (get-in get [:headers "access-control-expose-headers"]))))
        (testing "a request without Origin gets no CORS headers"
          (is (= "hello /n" (:body plain)))
          (is (not-any? #(.startsWith ^String % "access-control") (keys (:headers plain)))))))))

(deftest cors-any-and-null-origin
  (doseq [[cfg origin want] [[{:any-origin? true} "http://z.example" "*"]
                             [{:null-origin? true} "null" "null"]]]
    (with-server [s (web-server-module<> {:user-cb answer :cors-cfg cfg})]
      (let [[a] (raw-exchange (port-of s) (preflight origin))]
        (is (= 200 (:status a)))
        (is (= want (get-in a [:headers "access-control-allow-origin"])))))))

(deftest cors-origin-of-each-request
  (let [held (atom [])]
    (with-server [s (web-server-module<> {:cors-cfg {:origins ["http://a.example" "http://b.example"]}
                                          :user-cb #(when (= 2 (count (swap! held conj %)))
                                                      (run! answer @held))})]
      (testing "pipelined requests from two origins are each answered for their own origin"
        (let [[a b] (raw-exchange (port-of s)
                                  (str "GET /a HTTP/1.1\r\nHost: x\r\nOrigin: http://a.example\r\n\r\n"
                                       "GET /b HTTP/1.1\r\nHost: x\r\nOrigin: http://b.example\r\n\r\n")
                                  "")]
          (is (= ["http://a.example" "http://b.example"]
                 (map #(get-in % [:headers "access-control-allow-origin"]) [a b]))))))))

(defn- listener [^LinkedBlockingQueue q]
  (reify WebSocket$Listener
    (onText [_ ws data _] (.put q (str data)) (.request ws 1) nil)
    (onBinary [_ ws data _]
      (let [bs (byte-array (.remaining ^ByteBuffer data))] (.get ^ByteBuffer data bs) (.put q (vec bs)))
      (.request ws 1) nil)
    (onPong [_ ws _] (.put q :pong) (.request ws 1) nil)
    (onClose [_ ws code _] (.put q [:closed code]) nil)))

(deftest websocket-messages
  (with-server [s (web-server-module<> {:user-cb answer :wsock-path "/ws"})]
    (let [q (LinkedBlockingQueue.)
          url (str "ws://127.0.0.1:" (port-of s))
          ^WebSocket ws (.join (.buildAsync (.newWebSocketBuilder (client)) (URI. (str url "/ws")) (listener q)))
          next! #(.poll q 5 TimeUnit/SECONDS)]
      (.join (.sendText ws "one" true))
      (is (= "echo one" (next!)))
      (.join (.sendText ws "two" true))
      (is (= "echo two" (next!)))
      (testing "a message sent in fragments reaches the callback whole"
        (.join (.sendText ws "thr" false))
        (.join (.sendText ws "ee" true))
        (is (= "echo three" (next!))))
      (.join (.sendBinary ws (ByteBuffer/wrap (byte-array [1 2 3])) true))
      (is (= [3 2 1] (next!)))
      (testing "ping gets pong"
        (.join (.sendPing ws (ByteBuffer/wrap (byte-array [7]))))
        (is (= :pong (next!))))
      (testing "closing from the client ends the socket cleanly"
        (.join (.sendClose ws WebSocket/NORMAL_CLOSURE "bye"))
        (is (= [:closed WebSocket/NORMAL_CLOSURE] (next!))))
      (testing "an upgrade on another path is an ordinary request"
        (is (thrown? Exception (.join (.buildAsync (.newWebSocketBuilder (client))
                                                   (URI. (str url "/other")) (listener q))))))
      (testing "a plain GET still works"
        (is (= "hello /g" (.body (send! (client) (request (str "http://127.0.0.1:" (port-of s) "/g"))))))))))

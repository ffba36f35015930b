(ns quaderen.nettio.server-test
  (:require [clojure.test :refer [deftest is testing]]
            [quaderen.nettio.server :refer [web-server-module<> udp-server-module<>]]
            [quaderen.nettio.support :refer [with-server port-of text client request send!
                                             header raw-exchange]]
            [quaderen.niou.core :as nc])
  (:import [io.netty.buffer Unpooled]
           [io.netty.channel Channel]
           [java.net DatagramSocket ServerSocket InetAddress]
           [quaderen.niou.core Http1xMsg]))

(defn- answer [msg]
  (nc/reply-result msg {:status 201
                        :headers {"x-method" (:method msg)}
                        :body (str (:uri msg) " " (text (:body msg)))}))

(defn- loop-threads []
  (set (filter #(.startsWith (.getName ^Thread %) "nioEventLoopGroup") (keys (Thread/getAllStackTraces)))))

(deftest web-server-answers-http11
  (let [seen (atom nil)
        module (web-server-module<> {:user-cb #(do (reset! seen %) (answer %))})
        port (with-server [s module]
               (let [r (send! (client) (request (str "http://127.0.0.1:" (port-of s) "/a?b=1") "hi"))]
                 (is (= 201 (.statusCode r)))
                 (is (= "/a?b=1 hi" (.body r)))
                 (is (= "POST" (header r "x-method")))
                 (is (instance? Http1xMsg @seen))
                 (is (= "hi" (text (:body @seen)))))
               (port-of s))]
    (testing "stop frees the port"
      (with-open [ss (ServerSocket. port 1 (InetAddress/getByName "127.0.0.1"))]
        (is (.isBound ss))
        (testing "and a start on a port in use throws, leaving no event loop running"
          (let [before (loop-threads)]
            (is (thrown? java.net.BindException (nc/start module {:host "127.0.0.1" :port port})))
            (is (empty? (loop [n 50]
                          (let [left (remove before (loop-threads))]
                            (if (and (seq left) (pos? n)) (do (Thread/sleep 100) (recur (dec n))) left)))))))))))

(deftest keep-alive-and-close
  (with-server [s (web-server-module<> {:user-cb answer :max-mem-size 8})]
    (testing "two requests on one keep-alive connection get two answers"
      (let [[a b end] (raw-exchange (port-of s) "GET /1 HTTP/1.1\r\nHost: x\r\n\r\n"
                                    "GET /2 HTTP/1.1\r\nHost: x\r\n\r\n")]
        (is (= ["/1 " "/2 "] [(:body a) (:body b)]))
        (is (= :open end))))
    (testing "a request without keep-alive is closed after its reply"
      (let [[a end] (raw-exchange (port-of s) "GET /c HTTP/1.1\r\nHost: x\r\nConnection: close\r\n\r\n")]
        (is (= "/c " (:body a)))
        (is (= :closed end))))
    (testing "a body over :max-mem-size is refused with 413"
      (let [[a] (raw-exchange (port-of s) (str "POST /big HTTP/1.1\r\nHost: x\r\nContent-Length: 9\r\n\r\n"
                                               "123456789"))]
        (is (= 413 (:status a)))))))

(deftest udp-server-answers-datagrams
  (let [module (udp-server-module<>
                 {:user-cb (fn [{:keys [^Channel socket sender body]}]
                             (.writeAndFlush socket
                                             (io.netty.channel.socket.DatagramPacket.
                                               (Unpooled/wrappedBuffer (.getBytes (str "got " (text body))))
                                               sender)))})
        ask (fn [port ^String s]
              (with-open [d (doto (DatagramSocket.) (.setSoTimeout 5000))]
                (let [bs (.getBytes s) buf (byte-array 100)
                      p (java.net.DatagramPacket. buf 100)]
                  (.send d (java.net.DatagramPacket. bs (alength bs) (InetAddress/getByName "127.0.0.1") (int port)))
                  (.receive d p)
                  (String. buf 0 (.getLength p)))))
        port (with-server [s module]
               (is (= "got one" (ask (port-of s) "one")))
               (is (= "got two" (ask (port-of s) "two")))
               (port-of s))]
    (testing "after stop the port can be bound again"
      (with-open [d (DatagramSocket. (int port) (InetAddress/getByName "127.0.0.1"))]
        (is (.isBound d))))))

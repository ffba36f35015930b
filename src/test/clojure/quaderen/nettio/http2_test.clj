(ns quaderen.nettio.http2-test
  (:require [clojure.test :refer [deftest is testing]]
            [quaderen.nettio.http2]
            [quaderen.nettio.server :refer [web-server-module<>]]
            [quaderen.nettio.support :refer [with-server port-of text client request send!
                                             send-async header server-key passwd]]
            [quaderen.niou.core :as nc])
  (:import [java.net.http HttpClient$Version]
           [java.util.concurrent ExecutionException]
           [quaderen.niou.core Http1xMsg Http2xMsg]))

(defn- tls-server [seen & {:as more}]
  (web-server-module<>
    (merge {:server-key @server-key :passwd passwd :max-mem-size 16
            :user-cb (fn [msg]
                       (swap! seen conj msg)
                       (nc/reply-result msg {:status 202
                                             :headers {"x-uri" (:uri msg)}
                                             :body (str (:method msg) " " (text (:body msg)))}))}
           more)))

(defn- two-at-once
  "A warm-up request opens the connection; then a GET and a POST go on it at once."
  [c url]
  (send! c (request (str url "/warm")))
  (mapv deref [(send-async c (request (str url "/g")))
               (send-async c (request (str url "/p") "body"))]))

(defn- over-limit-and-another
  "A POST over the limit and a GET at once on the client's open connection: the POST's outcome
  and the GET's response."
  [c url]
  (let [big (send-async c (request (str url "/big") (apply str (repeat 100 "x"))))
        ok (send-async c (request (str url "/ok")))]
    [(try (.statusCode @big) (catch ExecutionException _ :reset)) @ok]))

(deftest h2-over-tls
  (let [seen (atom [])]
    (with-server [s (tls-server seen)]
      (let [url (str "https://localhost:" (port-of s))
            c (client :h2 true)
            [g p] (two-at-once c url)]
        (is (= [HttpClient$Version/HTTP_2 HttpClient$Version/HTTP_2] [(.version g) (.version p)]))
        (is (= [202 "GET " "/g"] [(.statusCode g) (.body g) (header g "x-uri")]))
        (is (= [202 "POST body" "/p"] [(.statusCode p) (.body p) (header p "x-uri")]))
        (is (every? #{Http2xMsg} (map type @seen)))
        (testing "cookie crumbs reach the callback as one cookie header"
          (reset! seen [])
          (send! c (request (str url "/c") nil "Cookie" "a=1" "Cookie" "b=2"))
          (is (= "a=1; b=2" (get-in (first @seen) [:headers "cookie"]))))
        (testing "a body over the limit is refused on its stream, the other stream succeeds"
          (let [[big ok] (over-limit-and-another c url)]
            (is (= 413 big))
            (is (= "GET " (.body ok)))))
        (testing "an http/1.1 client over TLS gets the HTTP/1.1 path"
          (reset! seen [])
          (let [r (send! (client) (request (str url "/one") "x"))]
            (is (= HttpClient$Version/HTTP_1_1 (.version r)))
            (is (= "POST x" (.body r)))
            (is (= [Http1xMsg] (map type @seen)))))))))

(deftest h2-through-http11-handlers
  (let [seen (atom [])]
    (with-server [s (tls-server seen :h2-via-h1? true)]
      (let [url (str "https://localhost:" (port-of s))
            c (client :h2 true)
            [g p] (two-at-once c url)]
        (is (= [HttpClient$Version/HTTP_2 HttpClient$Version/HTTP_2] [(.version g) (.version p)]))
        (is (= ["GET " "POST body"] [(.body g) (.body p)]))
        (is (= ["/g" "/p"] [(header g "x-uri") (header p "x-uri")]))
        (is (every? #{Http1xMsg} (map type @seen)))
        (testing "a body over the limit is refused on its stream, the other stream succeeds"
          (let [[big ok] (over-limit-and-another c url)]
            (is (= :reset big))
            (is (= "GET " (.body ok)))))))))

(deftest h2xhdr-names-the-stream-id-header
  (is (= "x-http2-stream-id" (eval (macroexpand '(quaderen.nettio.http2/h2xhdr* STREAM_ID))))))

(ns quaderen.nettio.support
  "Servers on 127.0.0.1 and the JDK's own clients, for the tests."
  (:require [clojure.java.io :as io]
            [quaderen.niou.core :as nc])
  (:import [io.netty.channel Channel]
           [java.io File FileInputStream]
           [java.net InetSocketAddress Socket URI]
           [java.net.http HttpClient HttpClient$Version HttpRequest HttpRequest$BodyPublishers
            HttpResponse HttpResponse$BodyHandlers]
           [java.nio.charset StandardCharsets]
           [java.security KeyStore]
           [javax.net.ssl SSLContext TrustManagerFactory]))

(defn port-of [server]
  (.getPort ^InetSocketAddress (.localAddress ^Channel (:channel server))))

(defmacro with-server
  "Starts module on a free port of 127.0.0.1 as sym, runs body, stops it."
  [[sym module] & body]
  `(let [~sym (nc/start ~module {:host "127.0.0.1" :port 0})]
     (try ~@body (finally (nc/stop ~sym)))))

(defn text [^bytes bs] (String. bs StandardCharsets/UTF_8))

(def passwd "changeit")

;; a PKCS12 key made by the JDK's keytool, trusted by the test clients
(def server-key
  (delay
    (let [f (File/createTempFile "nettio" ".p12")]
      (.delete f)
      (.deleteOnExit f)
      (let [p (.start (ProcessBuilder.
                        ["keytool" "-genkeypair" "-alias" "server" "-keyalg" "RSA" "-keysize" "2048"
                         "-validity" "2" "-dname" "CN=localhost" "-ext" "SAN=dns:localhost,ip:127.0.0.1"
                         "-storetype" "PKCS12" "-keystore" (str f) "-storepass" passwd "-keypass" passwd]))]
        (assert (zero? (.waitFor p)) (slurp (.getErrorStream p))))
      (str f))))

(defn- ssl-context []
  (let [ks (doto (KeyStore/getInstance "PKCS12")
             (.load (FileInputStream. ^String @server-key) (.toCharArray ^String passwd)))
        tmf (doto (TrustManagerFactory/getInstance (TrustManagerFactory/getDefaultAlgorithm))
              (.init ks))]
    (doto (SSLContext/getInstance "TLS") (.init nil (.getTrustManagers tmf) nil))))

(defn client
  "A java.net.http client: HTTP/1.1 unless :h2, trusting the test key."
  [& {:keys [h2]}]
  (-> (HttpClient/newBuilder)
      (.version (if h2 HttpClient$Version/HTTP_2 HttpClient$Version/HTTP_1_1))
      (.sslContext (ssl-context))
      (.build)))

(defn request
  ([url] (request url nil))
  ([url ^String body & headers]
   (let [b (-> (HttpRequest/newBuilder (URI. url))
               (.method (if body "POST" "GET")
                        (if body (HttpRequest$BodyPublishers/ofString body)
                            (HttpRequest$BodyPublishers/noBody))))]
     (doseq [[k v] (partition 2 headers)] (.header b k v))
     (.build b))))

(defn send! [^HttpClient c req]
  (.send c req (HttpResponse$BodyHandlers/ofString)))

(defn send-async [^HttpClient c req]
  (.sendAsync c req (HttpResponse$BodyHandlers/ofString)))

(defn header [^HttpResponse r h]
  (.orElse (.firstValue (.headers r) h) nil))

(defn raw-exchange
  "Writes each request on one socket to port, reading the answer before the next; returns the
  answers, then :closed when the server closed the socket after the last one."
  [port & reqs]
  (with-open [s (doto (Socket. "127.0.0.1" (int port)) (.setSoTimeout 5000))]
    (let [in (io/reader (.getInputStream s)) out (.getOutputStream s)
          answer (fn []
                   (let [head (loop [ls []]
                                (let [l (.readLine ^java.io.BufferedReader in)]
                                  (if (or (nil? l) (= "" l)) ls (recur (conj ls l)))))
                         n (some #(when-let [[_ n] (re-find #"(?i)^content-length: *(\d+)" %)]
                                    (Long/parseLong n)) head)
                         body (char-array (or n 0))]
                     (.read ^java.io.BufferedReader in body)
                     {:status (some-> (first head) (subs 9 12) Long/parseLong)
                      :headers (into {} (for [l (rest head) :let [[k v] (.split ^String l ": *" 2)]]
                                          [(.toLowerCase ^String k) v]))
                      :body (String. body)}))]
      (conj (vec (for [^String r reqs]
                   (do (.write out (.getBytes r StandardCharsets/UTF_8)) (.flush out) (answer))))
            (try (when (= -1 (.read in)) :closed) (catch java.net.SocketTimeoutException _ :open))))))

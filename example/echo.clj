;; Starts a web server module on the port given (default 8080) and answers each request with
;; text computed from it; runs until stopped (Ctrl-C).
(require '[quaderen.nettio.server :refer [web-server-module<>]]
         '[quaderen.niou.core :as nc])

(defn- answer [msg]
  (let [body (String. ^bytes (:body msg) "UTF-8")]
    (nc/reply-result msg {:status 200
                          :headers {"content-type" "text/plain; charset=utf-8"}
                          :body (str (:method msg) " " (:uri msg)
                                     (when (seq body) (str " body=" body)) "\n")})))

(let [port (Long/parseLong (or (first *command-line-args*) "8080"))
      server (nc/start (web-server-module<> {:user-cb answer})
                       {:host "127.0.0.1" :port port})]
  (println "listening on" (str "http://127.0.0.1:" port "/"))
  (.addShutdownHook (Runtime/getRuntime) (Thread. #(nc/stop server)))
  @(promise))

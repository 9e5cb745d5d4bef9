/*
 * Holds the connection settings for the websocket SDK: UDP and TCP hosts and ports, an HTTP
 * server, timeouts, a packet size and a keep-alive interval. Instances are made only through
 * Builder.create. Each Builder setter ignores empty strings and values of zero or below. The TCP
 * server host always comes from apiWeb() at create time. projectPath and wsPath stay mutable after
 * creation, and WsMessageManager sets wsPath on the shared instance before it connects.
 */
package net.drarerio.app.dso.websocket.config;

import android.text.TextUtils;

/**
 * SDK初始化配置
 *
 */
public class SDKConfig {

    public final static String BASE_DATA_PATH = "fcData/";

    /**
     * Built with every Builder default and not final, so ConfigProvider and any code holding it
     * share one mutable object.
     */
    public static SDKConfig DEFAULT = new Builder().create();

    /**
     * Not a constructor argument, so it keeps this initial value until setProjectPath is called.
     */
    private String projectPath = "vendorSmarthome/";

    public String getWsPath() {
        return wsPath;
    }

    /**
     * Starts empty and is filled in by WsMessageManager.initWS as "<token>/<sn>".
     */
    private String wsPath = "";

    //socket部分
    public final static String BASE_PROTOCOL = "ws://";

    /**
     * These field initializers are overwritten by the constructor, so the Builder's defaults are
     * the ones that take effect; keepAliveInterval, for example, ends up 20, not 5.
     */
    private String udpServerHost = "127.0.0.1";
    private int udpServerPort = 8668;
    private int udpLocalPort = 3000;

    private String tcpServerHost = "";
    private int tcpServerPort = 8326;
    private int tcpLocalPort;
    private int timeOut = 10000;
    private int updSize = 2014;
    private String httpServer = "http://127.0.0.1:8000/";
    private int networkConnectionTimeOut = 90000;
    private int keepAliveInterval = 5;

    /**
     * Only the Builder calls this private constructor, so validation lives in the Builder setters.
     */
    private SDKConfig(String udpServerHost, int udpServerPort, int udpLocalPort,
                      String tcpServerHost, int tcpServerPort, int tcpLocalPort,
                      String httpServer, int timeOut, int updSize, int networkConnectionTimeOut,
                      int keepAliveInterval) {
        this.udpServerHost = udpServerHost;
        this.udpServerPort = udpServerPort;
        this.udpLocalPort = udpLocalPort;
        this.tcpServerHost = tcpServerHost;
        this.tcpServerPort = tcpServerPort;
        this.httpServer = httpServer;
        this.tcpLocalPort = tcpLocalPort;
        this.timeOut = timeOut;
        this.updSize = updSize;
        this.networkConnectionTimeOut = networkConnectionTimeOut;
        this.keepAliveInterval = keepAliveInterval;
    }

    public String getProjectPath() {
        return projectPath;
    }

    public void setProjectPath(String projectPath) {
        this.projectPath = projectPath;
    }

    public static String apiWeb() {
        // Reads the JVM system property "drarerio.ws" and falls back to the given host when the
        // property is not set.
        return System.getProperty("drarerio.ws", "ws-server.example"); //ssl域名
    }

    public void setWsPath(String wsPath) {
        this.wsPath = wsPath;
    }

    public String getUdpServerHost() {
        return udpServerHost;
    }

    public int getUdpServerPort() {
        return udpServerPort;
    }

    public int getUdpLocalPort() {
        return udpLocalPort;
    }

    public String getTcpServerHost() {
        return tcpServerHost;
    }

    public int getTcpServerPort() {
        return tcpServerPort;
    }

    public int getTcpLocalPort() {
        return tcpLocalPort;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getUpdSize() {
        return updSize;
    }

    public int getNetworkConnectionTimeOut() {
        return networkConnectionTimeOut;
    }

    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public String getHttpServer() {
        return httpServer;
    }

    public static class Builder {

        private String udpServerHost = "127.0.0.1";
        private int udpServerPort = 8668;
        private int udpLocalPort = 3000;
        private int tcpServerPort = 8326;
        private int tcpLocalPort;
        private int timeOut = 10000;
        private int updSize = 2014;
        private String httpServer = "http://127.0.0.1:8000/";
        private int networkConnectionTimeOut = 90000;
        /**
         * Differs from the field default of 5 in SDKConfig; this value is the one the created
         * config gets unless setKeepAliveInterval overrides it.
         */
        private int keepAliveInterval = 20;

        public Builder setUdpServerHost(String udpServerHost) {
            if (!TextUtils.isEmpty(udpServerHost)) {
                this.udpServerHost = udpServerHost;
            }
            return this;
        }

        public Builder setUdpServerPort(int udpServerPort) {
            // A port of zero or below is ignored, so setUdpServerPort(0) leaves 8668 in place; the
            // other numeric setters follow the same rule.
            if (udpServerPort > 0) {
                this.udpServerPort = udpServerPort;
            }
            return this;
        }

        public Builder setUdpLocalPort(int udpLocalPort) {
            if (udpLocalPort > 0) {
                this.udpLocalPort = udpLocalPort;
            }
            return this;
        }

        public Builder setTcpServerPort(int tcpServerPort) {
            if (tcpServerPort > 0) {
                this.tcpServerPort = tcpServerPort;
            }
            return this;
        }

        /**
         * access server bind local port
         */
        public Builder setTcpLocalPort(int tcpLocalPort) {
            if (tcpLocalPort > 0) {
                this.tcpLocalPort = tcpLocalPort;
            }
            return this;
        }

        public Builder setHttpServer(String httpServer) {
            if (!TextUtils.isEmpty(httpServer)) {
                this.httpServer = httpServer;
            }
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            if (timeOut > 0) {
                this.timeOut = timeOut;
            }
            return this;
        }

        public Builder setUpdSize(int updSize) {
            if (updSize > 0) {
                this.updSize = updSize;
            }
            return this;
        }

        public Builder setNetworkConnectionTimeOut(int networkConnectionTimeOut) {
            if (networkConnectionTimeOut > 0) {
                this.networkConnectionTimeOut = networkConnectionTimeOut;
            }
            return this;
        }

        public Builder setKeepAliveInterval(int keepAliveInterval) {
            if (keepAliveInterval > 0) {
                this.keepAliveInterval = keepAliveInterval;
            }
            return this;
        }

        public SDKConfig create() {
            // apiWeb() is read here, so the TCP server host reflects the system property at the
            // moment create() runs, and DEFAULT captures it when the class loads.
            return new SDKConfig(udpServerHost, udpServerPort, udpLocalPort,
                    apiWeb(), tcpServerPort, tcpLocalPort,
                    httpServer, timeOut, updSize,
                    networkConnectionTimeOut, keepAliveInterval);
        }
    }
}

package com.garrilia.primeasia;

public class AppConfig {

    // The web service's address; its default names this machine, and setBaseUrl points the app elsewhere.
    private static String baseUrl = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}

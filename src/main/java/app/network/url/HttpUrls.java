/*
 * Holds fixed strings that pair an HTTP method label with the API base address; for example,
 * urlPost is "POST: " followed by that address. The values are built once during static
 * initialisation and exposed through static getters.
 */
package app.network.url;

public final class HttpUrls {
    private static String labelGet = "GET: ";
    private static String labelPost = "POST: ";
    private static String labelPut = "PUT: ";
    private static String labelDelete = "DELETE: ";
    private static String urlGet = labelGet + "https://api.example";
    private static String urlPost = labelPost + "https://api.example";
    private static String urlPut = labelPut + "https://api.example";
    private static String urlDelete = labelDelete + "https://api.example";

    public static final String getUrlDelete() {
        return urlDelete;
    }

    public static final String getLabelGet() {
        return labelGet;
    }

    public static final String getUrlGet() {
        return urlGet;
    }

    public static final String getUrlPost() {
        return urlPost;
    }

    public static final String getUrlPut() {
        return urlPut;
    }
}

// Stand-in for the GeTui push SDK (com.igexin.sdk), which is not served: a notification shown by
// the push service.
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private final String title;

    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

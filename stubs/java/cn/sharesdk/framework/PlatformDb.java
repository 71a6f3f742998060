// Stand-in for ShareSDK's PlatformDb (library not served by any registry): never signed in, so it holds nothing.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}

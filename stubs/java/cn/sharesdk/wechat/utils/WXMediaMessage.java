// Stand-in for ShareSDK's WXMediaMessage (library not served by any registry).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}

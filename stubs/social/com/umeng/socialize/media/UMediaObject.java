// Stand-in for the Umeng share SDK's media base type: what UMSocialService.setShareMedia takes.
package com.umeng.socialize.media;

public abstract class UMediaObject {
}

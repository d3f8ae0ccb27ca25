// Stand-in for the Umeng share SDK's SocializeEntity: handed to SnsPostListener.onComplete.
package com.umeng.socialize.bean;

public class SocializeEntity {
}

// Stand-in for the ByteDance DP short-drama SDK's DPDrama: one drama of the catalog.
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
}

/*
 * Plain record of a log entry. The two-argument constructor fills only id and data, and the
 * five-argument one fills everything but the id, leaving the other fields at their defaults.
 */
package app.core.data;

public class LocalLog {
    public long logId;
    public String appId;
    public String type;
    public String subType;
    public String data;
    public long createTime;

    public LocalLog() {
    }

    public LocalLog(long logId, String data) {
        this.logId = logId;
        this.data = data;
    }

    public LocalLog(String appId, String type, String subType, String data, long createTime) {
        this.appId = appId;
        this.type = type;
        this.subType = subType;
        this.data = data;
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // appId prints as aid and subType prints as type2.
        return "LocalLog{" +
                "id=" + logId +
                ", aid=" + appId +
                ", type='" + type + '\'' +
                ", type2='" + subType + '\'' +
                ", data='" + data + '\'' +
                ", createTime=" + createTime +
                '}';
    }

}

/*
 * Lombok data bean holding one host's identity, login details, runtime load and permission flags,
 * with one field renamed for Gson.
 */
package net.drarerio.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HostModel extends ModelBase implements Serializable {
    private String copVer;
    private String devIp;//ip
    /**
     * Gson reads and writes this field under the JSON key id rather than deviceId.
     */
    @SerializedName("id")
    private long deviceId;
    private String name;//服务器名称
    private int status;//主机状态
    private String hostLocation;//主机地址
    private String hostType;//主机类型
    private String hostVer;//主机版本
    private String lastLoginTime;//最近登录时间
    private String loadAvg;//负载
    private int main;//是否是主主机
    private double memUsedRate;//内存使用率
    private String projVer;//软件版本号
    private String pwd;//密码
    private int regionPerm;//区域权限
    private long relaId;
    private String remark;//描述
    private String runTime;//运行时长
    private int scenePerm;//场景权限
    private int securityPerm;//安防权限
    private String sn;//主机编号
    private int relaStatus;
    private String tag;
    private double temperature;//温度
    private String username;//用户名
    @Override
    public void modelWithJson(String jsonString) {

    }
}

/*
 * Holds a user's session token and profile data: phone, bind flag, id, names, sex, birthday,
 * status, registration time, avatar url and push setting.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserInfoModel extends ModelBase implements Serializable {


    private String token;
    private String tel;
    /**
     * For a boolean named isBind, Lombok generates isBind() and setBind(), not isIsBind().
     */
    private boolean isBind;
    private int id;
    private String username;
    private int sex;
    private String birthday;
    private String nickname;
    private int status;
    private String registTime;
    private String headUrl;
    private int push;

    @Override
    public void modelWithJson(String object) {

    }
}

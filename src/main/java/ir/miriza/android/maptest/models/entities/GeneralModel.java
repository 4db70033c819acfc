/*
 * Base response model that compares its result string against "OK" and "ERR".
 */
package ir.miriza.android.maptest.models.entities;

import android.text.TextUtils;

import java.io.Serializable;

public class GeneralModel implements Serializable {

    public static final String OK_RESULT = "OK";
    public static final String ERR_RESULT = "ERR";


    public String result;
    public String code;
    public String message;

    public boolean isSuccess(){
        // TextUtils.equals accepts null, so a missing result makes both isSuccess and isError
        // return false without throwing.
        return TextUtils.equals(OK_RESULT, this.result);
    }

    public boolean isError(){
        return TextUtils.equals(ERR_RESULT, this.result);
    }

}

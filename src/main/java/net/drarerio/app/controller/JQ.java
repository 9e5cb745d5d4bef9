/*
 * Two static helpers cast a view lookup or a freshly inflated layout to whatever type the caller
 * assigns it to.
 */
package net.drarerio.app.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class JQ
{
    public static <T> T $(View v , int id)
    {
        return (T) v.findViewById(id);
    }

    public static <T> T $Create(Context context,int layoutRes)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        return (T)inflater.inflate(layoutRes,null);
    }
}

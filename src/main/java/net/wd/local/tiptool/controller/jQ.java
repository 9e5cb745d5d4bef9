/*
 * Static helpers that find or inflate a view and cast it unchecked to whatever type the caller
 * assigns.
 */
package net.wd.local.tiptool.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 创建View的助手类
 */
public final class jQ
{
    public static <T> T $(View view, int id) {

        return (T) (view.findViewById(id));
    }

    public static <T> T $Create(Context context, int id) {

        return (T) (LayoutInflater.from(context).inflate(id, null));
    }
}

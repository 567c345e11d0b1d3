/*
 * Holds a listener, a config and a stored version number, which VdrCallbackAdapter compares
 * against server versions. The static check reports whether the file at VdrPaths.rawFilePath
 * exists, logging the result.
 */
package vdr2;

import java.io.File;

import logging.LogHelper;

import paths.VdrPaths;

import app.vdr.LoadResultListener;

import settings.VdrConfig;

public final class VdrFileManager {
    public LoadResultListener listener;
    public VdrConfig config;
    public String versionNum;

    public static boolean isFileExist()
    {
        File hwRawFile = new File(VdrPaths.rawFilePath);
        LogHelper.log("VdrFileManager", "the file isFileExist is " + hwRawFile.exists());
        return hwRawFile.exists();
    }

}

package com.qualevel.stbemu.services;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import timber.log.Timber;

public class LocalFileContentProvider extends ContentProvider {

    public boolean onCreate() {
        return true;
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        Timber.d("fetching: %s", uri);
        ParcelFileDescriptor pfd = null;
        String uriPath = uri.getPath();
        String uriStr = uri.toString();

        if (uriStr.startsWith("file:///inner_asset/")) {

            Context context = getContext();
            InputStream assetStream = null;
            String filePath = uriStr.replace("file:///inner_asset/", "");
            Timber.d("Opening asset: %s", filePath);
            try {
                AssetManager assetManager = context.getResources().getAssets();
                assetStream = assetManager.open(filePath);
                pfd = copyToTempFile(assetStream, "file:///inner_asset/".replace("content://", ""));
            } catch (MalformedURLException ex) {
                Timber.e(ex.toString());
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (assetStream != null) {
                    try {
                        assetStream.close();
                    } catch (IOException err) {
                        err.printStackTrace();
                    }
                }
            }
        } else if (uriStr.startsWith("content://com.qualevel.stb.emu.free.string")) {
            Context context = getContext();
            String resName = uriStr.replace("content://com.qualevel.stb.emu.free.string/", "");
            Integer id = context.getResources().getIdentifier(resName, "string", context.getPackageName());

            Timber.d("Opening RAW string: %s -> %s", id, resName);

            String resValue = context.getResources().getString(id);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(resValue.getBytes());
            try {
                pfd = copyToTempFile(byteArrayInputStream,
                        "content://com.qualevel.stb.emu.free.string".replace("content://", ""));
            } catch (MalformedURLException | FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (NumberFormatException ex) {
                Timber.e("Invalid ID in resource: %s", uriStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (uriStr.startsWith("content://com.qualevel.stb.emu.free.raw")) {
            Context context = getContext();
            String resId = uriStr.replace("content://com.qualevel.stb.emu.free.raw/", "");
            Integer id = Integer.parseInt(resId);

            Timber.d("Opening RAW resource: %s -> %s", id, context.getResources().getResourceEntryName(id));
            InputStream inputStream = null;

            try {
                String resValue = context.getResources().getString(id) + "\\0";
                inputStream = new ByteArrayInputStream(resValue.getBytes());
                pfd = copyToTempFile(inputStream, "content://com.qualevel.stb.emu.free.raw".replace("content://", ""));
            } catch (MalformedURLException | FileNotFoundException | Resources.NotFoundException ex) {
                ex.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (uriStr.startsWith("content://com.qualevel.stb.emu.free.localhttp")) {

            String filePath = "";
            Timber.d("filePath: %s", filePath);
            try {
                URL url = new URL(filePath);
                BufferedInputStream bufferedInputStream = null;
                try {
                    URLConnection urlConnection = url.openConnection();
                    InputStream inputStream = urlConnection.getInputStream();
                    bufferedInputStream = new BufferedInputStream(inputStream);
                    pfd = copyToTempFile(bufferedInputStream,
                            "content://com.qualevel.stb.emu.free.localhttp".replace("content://", ""));
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    if (bufferedInputStream != null) {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
        } else {
            File file = new File(uriPath);
            Timber.d("Opening local file: %s", file.toString());
            try {
                pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException ex) {
                Timber.e(ex.toString());
            }
        }
        return pfd;
    }

    public ParcelFileDescriptor copyToTempFile(InputStream inputStream, String prefix) throws MalformedURLException, FileNotFoundException {
        ParcelFileDescriptor pfd = null;
        FileOutputStream fileOutputStream = null;
        try {
            Timber.d("prefix: %s", prefix);
            File file = File.createTempFile(prefix, null);
            fileOutputStream = new FileOutputStream(file);
            org.apache.commons.io.IOUtils.copy(inputStream, fileOutputStream);
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pfd;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update Not supported by this provider");
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete Not supported by this provider");
    }

    public String getType(Uri uri) {
        throw new UnsupportedOperationException("getType Not supported by this provider");
    }

    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert Not supported by this provider");
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        throw new UnsupportedOperationException("query Not supported by this provider");
    }
}

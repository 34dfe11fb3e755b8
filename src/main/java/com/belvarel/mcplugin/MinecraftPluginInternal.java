package com.belvarel.mcplugin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class MinecraftPluginInternal {
    private Context context;

    public MinecraftPluginInternal(Context context) {
        this.context = context;
    }

    public void AddMod(String modPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces any existing flags: NEW_TASK allows starting from a non-Activity
        // Context, and the read grant applies to the data URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("file/*");
        Log.d("Unity","minecraft://?import=" + modPath);
        Log.d("Unity",Uri.parse("minecraft://?import=" + modPath).toString());
        intent.setData(Uri.parse("minecraft://?import=" + modPath));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Unity", e.toString());
        }
    }


}

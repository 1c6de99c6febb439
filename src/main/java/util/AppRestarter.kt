package util

import android.content.Context
import android.content.Intent

/** Relaunches the app from its launcher activity in a fresh task, then ends this process. */
object AppRestarter {
    fun restart() {
        val context = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}

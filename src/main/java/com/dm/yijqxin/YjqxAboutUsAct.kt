/*
 * Reads versionName from the PackageManager entry for its own package and formats it into the
 * about_version string. The back view only finishes the activity. ARouter opens the activity by
 * the path in @Route.
 */
package com.dm.yijqxin

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * About: the app's name and version.
 */
@Route(path = "/module_mine/index/about")
class YjqxAboutUsAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.about_version).text = getString(R.string.about_version, versionName)
        findViewById<TextView>(R.id.about_back).setOnClickListener { finish() }
    }
}

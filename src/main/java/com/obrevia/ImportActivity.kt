/*
 * Screen that hands a chosen file to NavigationViewModel and starts its import. A file arrives in
 * one of two ways: an ACTION_VIEW intent with a file or content URI, handled in onCreate, or the
 * system document picker opened by selectFile and answered in onActivityResult. Both paths post
 * the URI and a display title to the view model. importFile checks storage permission first and
 * resumes through onRequestPermissionsResult if it has to ask. startImport then sets visible and
 * runs viewModel.importFile in the view model's scope.
 */
package com.obrevia

import android.content.Intent
import android.database.DatabaseUtils
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Menu
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.binding.ImportBindingBase
import com.MpFish.ObreVia.R
import com.solvivex.toolkitx.core.activity.StandardActivity
import compat.ActivityHelper
import app.map.ui.importFile
import app.map.ui.NavigationViewModel
import java.io.File
import kotlinx.coroutines.launch
import logging.Logger
import observers.Observers
import permission.PermissionUtils
import app.pkg.FieldValidator

class ImportActivity : StandardActivity() {

    companion object {
        /**
         * Request code for the permission dialog; it must differ from fileRequestCode only across
         * their own callbacks, since each callback matches only its own code.
         */
        const val storagePermissionRequestCode = 0
    }

    /**
     * Request code for the document picker, matched in onActivityResult.
     */
    val fileRequestCode = 42

    lateinit var viewModel: NavigationViewModel
    lateinit var dataBinding: ImportBindingBase

    override val screenName: String
        get() = "import_activity"

    /**
     * -1 is a marker, not a layout id. setContentView below treats it as the signal to inflate
     * activity_import through data binding.
     */
    override val layoutResId: Int = -1

    override val hasDrawer: Boolean = false

    /**
     * Adds no menu items but returns true, so the options menu is still allowed to show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    fun importFile(view: View) {

        val permissions = FieldValidator.storagePermissions
        // The import starts right away on Android 13+ (the picked document needs no storage
        // permission there) or if every storage permission is already held. Otherwise
        // it resumes from onRequestPermissionsResult once the user grants access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermissions(this, *permissions)) {
            startImport()
        }
        else {
            // The result comes back in onRequestPermissionsResult with
            // storagePermissionRequestCode. For example, on SDK 32 without the permission this
            // branch runs, while on SDK 33 the call goes straight to startImport.
            ActivityHelper.requestPermissions(this, permissions, storagePermissionRequestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            storagePermissionRequestCode -> {
                // If any permission is denied, nothing happens; the user has to tap import again
                // to be asked again.
                if (PermissionUtils.permissionsGranted(*grantResults)) {
                    startImport()
                }
            }
        }
    }

    fun startImport() {
        Logger.info("import file from external storage for intent - $intent")
        // postValue is used, so the visible flag reaches observers on the main thread after this
        // call returns.
        viewModel.visible.postValue(true)

        // Runs in viewModelScope, so the import is cancelled when the view model is cleared, not
        // when this activity is recreated.
        viewModel.viewModelScope.launch { viewModel.importFile() }
    }

    fun selectFile(view: View) {

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {

            // Filter to only show results that can be "opened", such as a
            // file (as opposed to a list of contacts or timezones)
            addCategory(Intent.CATEGORY_OPENABLE)

            // Accepts any MIME type, so GPX files are not filtered out when the provider reports a
            // generic type.
            type = "*/*"
        }

        startActivityForResult(intent, fileRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        when (requestCode) {
            fileRequestCode -> {

                // The document selected by the user won't be returned in the intent.
                // Instead, a URI to that document will be contained in the return intent
                // provided to this method as a parameter.
                // Pull that URI using resultData.getData().

                if (resultCode == RESULT_OK) {
                    // The null check is done inside the block, so a missing URI in resultData does
                    // nothing.
                    resultData?.data.let { uri ->

                        if (uri != null) {

                            // This first query only logs the provider's first row for debugging;
                            // its result is not used.
                            contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    Logger.debug("cursor - " + DatabaseUtils.dumpCursorToString(cursor))
                                }
                            }

                            Logger.debug("read request for uri - $uri")

                            viewModel.uri.postValue(uri)

                            val path = uri.path
                            // Title: the DISPLAY_NAME of the first row if the provider returns
                            // one, otherwise the last element of uri.path.
                            viewModel.title.postValue(contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null } ?: File(path!!).name)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setTitle(R.string.import_gpx)

        // Scoped to this activity, so the same view model and its posted uri and title are kept
        // across configuration changes.
        viewModel = ViewModelProvider(this)[NavigationViewModel::class.java]
        // dataBinding is lateinit and only set in setContentView when called with -1. It must
        // already have been assigned during super.onCreate, or this line throws.
        dataBinding.viewModel = viewModel

        viewModel.title.observe(this, Observers.titleObserver)

        val intent = getIntent()
        Logger.info("handle activity intent - $intent, ${intent.data}")

        if (intent != null) {

            intent.data?.let { uri ->

                if (Intent.ACTION_VIEW == intent.action) {
                    // Navigation and geo schemes are accepted but ignored, so such intents leave
                    // uri and title unset.
                    when (uri.scheme) {

                        "file" -> //handle gpx file scheme [file://some_file]
                            uri.path?.let { path ->
                                viewModel.uri.postValue(uri)
                                viewModel.title.postValue(File(path).name)
                            }

                        "google.navigation", "osmand.navigation", "geo" -> {
                        }

                        "content" -> {

                            viewModel.uri.postValue(intent.data)

                            var title: String? = null
                            // When the query returns no row, no DISPLAY_NAME column or a null
                            // name, the last path segment is used instead.
                            application.contentResolver.query(uri, null, null, null, null).use { cursor ->
                                if (cursor != null && cursor.moveToFirst()) {
                                    //get real file name
                                    title = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).let { column ->
                                        if (column != -1) {
                                            cursor.getString(column)
                                        } else {
                                            uri.lastPathSegment
                                        }
                                    }
                                }
                            }

                            viewModel.title.postValue(title ?: uri.lastPathSegment)
                        }
                    }
                }
            }
        }
    }

    override fun setContentView(layoutResID: Int) {

        if (layoutResID == -1) {

            dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_import)
            // Gives the binding a lifecycle owner, so LiveData fields in the layout update while
            // the activity is active.
            dataBinding.lifecycleOwner = this

        } else {
            // Any real layout id goes through the normal inflation path.
            super.setContentView(layoutResID)
        }
    }
}

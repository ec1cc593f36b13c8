/*
 * Shows the Bluetooth keys already shared to other phone numbers and the share links still
 * pending, and lets the user create a link, revoke a key, cancel a link or send a link through
 * another app. initData starts both loads on the view model, and this screen observes the view
 * model's three LiveData fields. Each list update marks its load as done, and once both loads are
 * done the two list adapters are rebuilt from the current LiveData values. Creating a link posts a
 * URL, which reloads the pending list and opens a bottom sheet of share targets. Revoke and cancel
 * go through confirm dialogs whose confirm actions call the view model.
 */
package com.pelrolia.ev.ui.pelvivan.ble

import android.content.pm.ResolveInfo
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.common.aac.BaseActivity
import com.blankj.utilcode.util.SizeUtils
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityBleKeyShareBinding
import com.pelrolia.ev.databinding.ItemShareBleKeysBinding
import com.pelrolia.ev.databinding.LayoutBleShareSheetBinding
import com.pelrolia.ev.tbox.bean.BleAuthKeysBean
import com.pelrolia.ev.tbox.bean.BleKeyShareLinkBean
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import app.config.dialog.ConfirmDialog
import app.dialog.ConfirmBottomSheet
import app.ui.dialog.SwitchConfig
import app.nav.ShareUtils
import app.view.blekey.PendingShareAdapter
import app.view.blekey.SharedKeyAdapter

class BleKeyShareActivity : BaseActivity<ActivityBleKeyShareBinding, BleKeyShareViewModel>() {

    /**
     * Each flag is set only to true, and nothing here sets it back to false, so after both loads
     * finish any later update of either list rebinds both lists.
     */
    var sharedKeysLoaded = false
    var pendingLinksLoaded = false
    /**
     * These type codes tell onLoadStateChanged which flag to set; any other value sets neither
     * flag.
     */
    val sharedKeysType = 1
    val pendingLinksType = 2

    override fun createContentView(inflater: LayoutInflater?): View {
        return inflate(R.layout.activity_ble_key_share)
    }

    override fun getClickViews(): Array<View> {
        return arrayOf(
            mDataBinding.addBleKey
        )
    }

    /**
     * loadPendingLinks calls dismissLoading on both success and error, while the shared-keys
     * success path does not.
     */
    override fun initData(content: View?) {
        showLoadingDialog(null)
        mViewModel.loadPendingLinks()
        mViewModel.loadSharedKeys(mContext)
    }

    override fun initTitle(): String {
        return getString(com.pelrolia.ev.R.string.ble_key_share)
    }

    override fun initView(content: View?) {
        // The section stays hidden until both loads finish and at least one list has items.
        mDataBinding.keyShareLayout.isVisible = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.pelrolia.ev.R.id.add_ble_key -> showCreateKeyDialog()
        }
    }

    override fun registerViewObservable() {
        // The posted list argument is not used, because onLoadStateChanged reads the current
        // LiveData values itself, so a null post and an empty post both count as loaded.
        mViewModel.sharedKeysLive.observe(this) { keys: MutableList<BleAuthKeysBean>? ->
            onSharedKeysChanged(
                keys
            )
        }
        mViewModel.pendingLinksLive.observe(this) { links: MutableList<BleKeyShareLinkBean>? ->
            onPendingLinksChanged(
                links
            )
        }
        mViewModel.shareUrlLive.observe(this) { url: String? -> onShareUrlReady(url) }
    }

    private fun onSharedKeysChanged(keys: MutableList<BleAuthKeysBean>?) {
        onLoadStateChanged(sharedKeysType, true)
    }

    private fun onPendingLinksChanged(links: MutableList<BleKeyShareLinkBean>?) {
        onLoadStateChanged(pendingLinksType, true)
    }

    /**
     * A null or empty URL means creation returned no link; otherwise the pending list is reloaded
     * so the new link appears, and the share sheet opens for that link.
     */
    private fun onShareUrlReady(url: String?) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("蓝牙钥匙创建失败！")
        } else {
            mViewModel.loadPendingLinks()
            showShareSheet(url)
        }
    }

    // Both lists are bound only once shared keys and pending links have each been loaded.
    fun onLoadStateChanged(type: Int, isLoad: Boolean) {
        if (type == sharedKeysType) {
            sharedKeysLoaded = isLoad
        } else if (type == pendingLinksType) {
            pendingLinksLoaded = isLoad
        }
        // Example: 2 shared keys and 0 links give a total of 2, so the section is shown, holdView
        // stays hidden because both counts must be above zero, and both adapters are rebuilt, the
        // links adapter from an empty list.
        if (sharedKeysLoaded && pendingLinksLoaded) {
            val keysSize = mViewModel.sharedKeysLive.value?.size ?: 0
            val linksSize = mViewModel.pendingLinksLive.value?.size ?: 0
            val total = keysSize + linksSize
            if (total > 0) {
                mDataBinding.keyShareLayout.isVisible = true
            }
            mDataBinding.holdView.isVisible = keysSize > 0 && linksSize > 0
            bindSharedKeys(mViewModel.sharedKeysLive.value)
            bindPendingLinks(mViewModel.pendingLinksLive.value)
        }
    }

    /**
     * A new adapter is built on every call, and the remove listener looks up the clicked key by
     * position in the list captured at this call.
     */
    fun bindSharedKeys(keys: MutableList<BleAuthKeysBean>?) {
        val shareAdapter = SharedKeyAdapter(mContext)
        shareAdapter.updateData(keys)
        mDataBinding.keySharedList.adapter = shareAdapter
        shareAdapter.setRemoveListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val shareKey = keys?.get(position)
            showRevokeKeyDialog(shareKey)
        }
    }

    fun bindPendingLinks(links: MutableList<BleKeyShareLinkBean>?) {
        val shareAdapter = PendingShareAdapter(mContext)
        shareAdapter.updateData(links)
        mDataBinding.keyPendingShareList.adapter = shareAdapter
        // Share reopens the sheet with the link's short URL; a link without one ends at the
        // empty-URL toast in showShareSheet.
        shareAdapter.setShareListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val pendingLink = links?.get(position)
            showShareSheet(pendingLink?.grantCodeShortUrl)
        }
        shareAdapter.setCancelListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val pendingLink = links?.get(position)
            showCancelPendingLinkDialog(pendingLink)
        }
    }

    fun showCancelPendingLinkDialog(pendingLink: BleKeyShareLinkBean?) {
        val confirmDialog = ConfirmDialog(mContext)
        confirmDialog.setTitle(getString(com.pelrolia.ev.R.string.cancel_ble_key_title))
        confirmDialog.setMessage(getString(com.pelrolia.ev.R.string.cancel_ble_key_content))
        // isAsync true makes the view model show loading before the request, and on success the
        // view model reloads the pending links.
        confirmDialog.setConfirmListener { v: View? ->
            val isAsync = true
            mViewModel.cancelGrantLink(isAsync, pendingLink?.code)
        }
        confirmDialog.show()
    }

    fun showCreateKeyDialog() {
        val confirmDialog = ConfirmDialog(mContext)
        confirmDialog.setTitle(getString(com.pelrolia.ev.R.string.add_ble_key_title))
        confirmDialog.setMessage(getString(com.pelrolia.ev.R.string.add_ble_key_content))
        // Confirming only starts the request; the URL, or null, arrives later through shareUrlLive
        // and is handled by onShareUrlReady.
        confirmDialog.setConfirmListener { v: View? ->
            mViewModel.createGrantLink(mContext)
        }
        confirmDialog.show()
    }

    override fun initVariableId(): Int {
        return 3
    }

    fun showRevokeKeyDialog(shareKey: BleAuthKeysBean?) {
        val confirmDialog = ConfirmDialog(mContext)
        confirmDialog.setTitle(getString(com.pelrolia.ev.R.string.cancel_ble_key_title_1))
        confirmDialog.setMessage(getString(com.pelrolia.ev.R.string.cancel_ble_key_content_1))
        confirmDialog.setConfirmListener { v: View? ->
            val phone = shareKey?.phone ?: return@setConfirmListener
            val isAsync = true
            mViewModel.revokeSharedKey( mContext,isAsync, phone)
        }
        confirmDialog.show()
    }

    fun showShareSheet(url: String?) {
        // A null or empty URL shows a toast and opens no sheet.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("蓝牙钥匙不存在，无法分享！")
            return
        }
        val sheetHeight = SizeUtils.dp2px(258f)
        val confirmDialog = ConfirmBottomSheet(mContext, sheetHeight)
        val view = LayoutBleShareSheetBinding.inflate(
            layoutInflater
        )
        confirmDialog.setContent(view.root)

        // adapter
        val adapter = ShareBleKeyAdapter()
        // The share targets come from ShareUtils and fill the adapter before the paging layout
        // manager is attached.
        val shareTargets = ShareUtils.getShareTargets(mContext)
        adapter.replaceResolveInfos(shareTargets)
        view.recycleView.adapter = adapter

        // layout manager
        val debugEnabled = SwitchConfig.isAvailable()
        PagerGridLayoutManager.setDebug(debugEnabled)
        val pagerLayoutManager = PagerGridLayoutManager(2, 4, 0)
        view.recycleView.layoutManager = pagerLayoutManager

        // A tap shares the captured URL as text to the chosen target's package and activity name,
        // then closes the sheet.
        adapter.setOnItemClickListener { quickAdapter: BaseQuickAdapter<*, *>, v: View?, position: Int ->
            val resolveInfo = quickAdapter.getItem(position) as ResolveInfo
            ShareUtils.shareText(
                mContext, url,
                resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name
            )
            confirmDialog.dismiss()
        }
        confirmDialog.show()
    }

    /**
     * A single binder is registered, for ResolveInfo, so every item this adapter holds must be a
     * ResolveInfo.
     */
    class ShareBleKeyAdapter : BaseBinderAdapter() {

        init {
            addItemBinder(
                ResolveInfo::class.java,
                ShareBleKeyItemBinder()
            )
        }

        /**
         * The list is cleared before adding, so the new targets replace the current items rather
         * than being appended.
         */
        fun replaceResolveInfos(resInfo: List<ResolveInfo>) {
            data.clear()
            addData(resInfo)
        }

        /**
         * This narrows the item type for callers; an item that is not a ResolveInfo would throw
         * ClassCastException here.
         */
        override fun getItem(position: Int): ResolveInfo {
            return data[position] as ResolveInfo
        }
    }

    class ShareBleKeyItemBinder : QuickViewBindingItemBinder<ResolveInfo, ItemShareBleKeysBinding>() {
        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemShareBleKeysBinding {
            return ItemShareBleKeysBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: BinderVBHolder<ItemShareBleKeysBinding>,
            data: ResolveInfo
        ) {
            val activityInfo = data.activityInfo
            // The in-app copy entry carries its own label and icon resource instead of a real package.
            if (TextUtils.equals("com.chery.ev.copy", activityInfo.packageName)
            ) {
                holder.viewBinding.name.text = activityInfo.name
                holder.viewBinding.icon.setImageResource(activityInfo.icon)
            } else {
                // Every other target loads its label and icon through the package manager from its
                // activity info.
                val pm = context.packageManager
                holder.viewBinding.name.text = activityInfo.loadLabel(pm)
                holder.viewBinding.icon.setImageDrawable(activityInfo.loadIcon(pm))
            }
        }
    }
}

/*
 * Shows a three-column grid of faces that can be paged, either as a general list filtered by
 * DATA_TYPE or as an access list for one device that is authorized or unauthorized. The init block
 * builds one shared FaceManagerProvider, which FaceManagerPresenter fills and FaceManagerAdapter
 * reads. onResume resets the provider and asks for the first page, and LoadMoreHelper calls
 * onLoadMore for each later page. The presenter answers through the FaceManagerView callbacks,
 * which switch the ViewSwitcher between content and loading/error. Edit mode drives selection and
 * the bottom menus, whose buttons delete faces or send authorize/unauthorize requests; counts and
 * edit mode are reported to the host through Callback.
 */
package com.talririo.smartcall.activity.facemanager

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talririo.smartcall.activity.accesscontrol.AccessControlActivity
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.BodyHeader
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.ListCameraPersonBody
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.ListPersonBody
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.Person
import com.talririo.smartcall.activity.facemanager.GroupPresent.ACCESS_TYPE
import com.talririo.smartcall.activity.facemanager.GroupPresent.AUTH_OPERATE_TYPE
import com.talririo.smartcall.activity.facemanager.GroupPresent.AUTH_TYPE
import com.talririo.smartcall.activity.facemanager.GroupPresent.DATA_TYPE
import com.talririo.smartcall.base.AccessEvent
import com.talririo.smartcall.base.FaceEvent
import com.talririo.smartcall.base.MyApp
import com.hk.garbelix.widget.dialog.NotifyDialog
import com.hk.garbelix.util.ToastUtil
import com.hk.hiseex.R

import org.greenrobot.eventbus.EventBus

/**
 * [a fragment to show all the managed faces]

 */
class FaceFragment : Fragment(), FaceManagerPresenter.FaceManagerView, FaceManagerAdapter.SelectionChangedListener, LoadMoreHelper.OnLoadMoreListener, FaceManagerAdapter.OnItemClickListener, View.OnClickListener {
    var TAG: String? = "FaceFragment"
    /**
     * Fallback for cid when the arguments hold no "PARAMETER_1" string.
     */
    private val EMPTY_CID = ""
    /**
     * load data when scroll to the last position of page
     */

    private var mLoadMoreHelper: LoadMoreHelper? = null
    /**
     * Child 0 holds the grid and the empty container, and child 1 holds the progress bar and the
     * error text; every presenter callback picks one of these with setDisplayedChild.
     */
    lateinit var  mContentAndStateSwitcher: ViewSwitcher
    /**
     * used when the request fails
     */

    lateinit var mErrorLayoutContent: TextView
    /**
     * used when on the middle of requesting
     */

    lateinit var mProgressBar: ProgressBar
    /**
     * used when on net work and request is fail
     */

    lateinit var mConfirm: Button


    /**
     * Shown in place of listView only by onEmptyFaceManagerList; each successful list response
     * hides it again.
     */
    lateinit var mEmptyContainer: View

    /**
     * Bottom menu that setEditMode toggles for every access type except KAOQIN_UNAUTH and
     * DOOR_UNAUTH, including when no access type is set.
     */
    private var mBottomMenuContainer: View? = null

    /**
     * Second bottom menu that setEditMode toggles only for the two unauthorized access types.
     */
    private var mBottomMenuContainer1: View? = null


    // which means Grid view

    lateinit var listView: RecyclerView

    /**
     * Built in onCreateView with three columns; mSpanSizeLookup makes the load-more row take the
     * whole width.
     */
    lateinit var mGridLayoutManager: GridLayoutManager


    /**
     * Toggles selection of every item; its look follows the adapter's isAllSelected through
     * setSelectAllStyle.
     */
    lateinit var mSelectAll:Button

    /**
     * Does the same as mSelectAll, but sits in the menu shown for unauthorized lists.
     */
    lateinit var mAssignSelectAll:Button
    /**
     * delete selected items
     */
    lateinit var mDelete:Button
    /**
     * assign selected items
     */
    lateinit var mAssign :Button

    /**
     * While true, item clicks do not open details and onLoadMore fetches nothing.
     */
    var mEditMode = false

    /**
     * When set together with mAccessType, onResume and onLoadMore load the access list; when set,
     * delete and assign send auth requests for cid instead of deleting faces.
     */
    private var mAuthType: AUTH_TYPE? = null
    // 设防中，要设防还是撤防
    private var mAuthOperateType: AUTH_OPERATE_TYPE? = null

    /**
     * Chooses which bottom menu setEditMode toggles and which count field a ListCameraPersonBody
     * supplies; when set, setViewByType hides the register button.
     */
    private var mAccessType: ACCESS_TYPE? = null

    /**
     * Device id read by parseIntent; it is passed with every access-list load and auth request.
     */
    private var cid: String = EMPTY_CID

    lateinit var mRegisterView: View
    /*
    when face number less than 200,you can add face
     **/
    private val MAX_REGISTER_FACE_NUMBER = 200

    /**
     * Picks which count in a ListPersonBody becomes the total, and only VIP, BLACKLIST and
     * WHITELIST allow opening person details.
     */
    private var mType: DATA_TYPE = DATA_TYPE.ALL
    /**
     * The setter pushes the new type to both the presenter and the provider, so loading and paging
     * use the same filter.
     */
    var type: DATA_TYPE
        get() = mType
        set(mType) {
            this.mType = mType
            mPresenter?.setType(mType)
            mManagerProvider.setType(mType)
        }

    var authType: AUTH_TYPE?
        get() = mAuthType
        set(authType) {
            mAuthType = authType
        }

    var accessType: ACCESS_TYPE?
        get() = mAccessType
        set(operateType) {
            mAccessType = operateType
        }

    private var mPresenter: FaceManagerPresenter? = null

    /**
     * Called from onActivityCreated, which runs before onResume, so cid is in place before the
     * first load that uses it.
     */
    fun parseIntent() {
        val arg = arguments
        if (arg != null) {
            cid = arg.getString("PARAMETER_1") ?: EMPTY_CID
        }
    }

    /**
     * Reads items from the same mManagerProvider that the presenter writes to.
     */
    var mFaceManagerAdapter:FaceManagerAdapter

    var mManagerProvider: FaceManagerProvider

    /**
     * Runs at construction, before the fragment is attached, so the presenter gets the application
     * context and the adapter exists before onCreateView attaches it to the grid.
     */
    init {
        mManagerProvider = FaceManagerProvider()

        mPresenter = FaceManagerPresenter(this, mManagerProvider, MyApp.getContext())
        mFaceManagerAdapter = FaceManagerAdapter(mManagerProvider)
        mFaceManagerAdapter.setOnItemClickListener(this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parseIntent()
    }

    /**
     * Gives the host the persons currently held by the provider.
     */
    fun getPersonList(): List<Person> = mManagerProvider.getPersonList()

    /**
     * The load-more row gets all spans (3 in this grid), so it fills its own row; every face item
     * gets 1 span.
     */
    private val mSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (mFaceManagerAdapter.isLoadMoreView(position)) {
                return mGridLayoutManager.getSpanCount()
            } else {
                return 1
            }
        }
    }


    /**
     * Inflates and wires every lateinit view that the presenter callbacks and setEditMode use, so
     * these views must exist before onResume starts the first load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_face_manager, container, false)
        val context = inflater.context
        mGridLayoutManager = GridLayoutManager(context, 3)
        mGridLayoutManager.setSpanSizeLookup(mSpanSizeLookup)
        listView = contentView.findViewById(R.id.face_list) as RecyclerView


        listView.setLayoutManager(mGridLayoutManager)
        listView.setAdapter(mFaceManagerAdapter)
        mLoadMoreHelper = LoadMoreHelper(listView)
        mLoadMoreHelper?.setOnLoadMoreListener(this)
        mEmptyContainer = contentView.findViewById(R.id.empty_container)
        mContentAndStateSwitcher = contentView.findViewById(R.id.content_and_state_switcher) as ViewSwitcher
        mErrorLayoutContent = contentView.findViewById(R.id.net_work_error_picture) as TextView
        mConfirm = contentView.findViewById(R.id.confirm) as Button
        mProgressBar = contentView.findViewById(R.id.progress) as ProgressBar
        mBottomMenuContainer = contentView.findViewById(R.id.bottom_menu_container)
        mBottomMenuContainer1 = contentView.findViewById(R.id.bottom_menu_container1)
        mRegisterView = contentView.findViewById(R.id.register_face)
        mRegisterView.setOnClickListener(this)
        mFaceManagerAdapter.setSelectionChangedListener(this)
        // 底部的按钮
        mDelete = contentView.findViewById(R.id.delete) as Button
        mDelete.setOnClickListener(this)
        mAssign = contentView.findViewById(R.id.assign) as Button
        mAssign.setOnClickListener(this)

        mSelectAll = contentView.findViewById(R.id.select_all) as Button
        mSelectAll.setOnClickListener(this)
        mAssignSelectAll=contentView.findViewById(R.id.assign_select_all) as Button
        mAssignSelectAll.setOnClickListener(this)
        // Uses mAccessType as it stands now, so the access type must be set before the view is
        // created for the register button to be hidden.
        setViewByType()
        return contentView
    }

    private fun setViewByType() {
        mRegisterView.visibility = if (mAccessType == null) View.VISIBLE else View.GONE
    }

    /**
     * Each time the fragment resumes, the provider is cleared and the first page is requested from
     * position 0, so the grid refreshes after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        mManagerProvider.reset()
        if (mAccessType != null && mAuthType != null) {
            mPresenter?.setType(mType)
            mPresenter?.loadAccessFaceManagerList(mAuthType!!.value, mAccessType!!.value, 0, cid)
        } else {
            mPresenter?.setType(mType)
            mPresenter?.loadFaceManagerList(0, "")
        }
        // For unauthorized lists, edit mode starts on only if the adapter reports items at this
        // moment.
        if (mAccessType == ACCESS_TYPE.KAOQIN_UNAUTH || mAccessType == ACCESS_TYPE.DOOR_UNAUTH) {
            setEditMode(mFaceManagerAdapter.getItemCount() > 0)
        }
        // Reports edit mode and item presence to the host even when the branch above did not
        // change edit mode.
        if (mCallback != null) {
            mCallback!!.updateEditMode(mEditMode, mFaceManagerAdapter.getItemCount() > 0)
        }
        mFaceManagerAdapter.notifyDataSetChanged()
    }

    /**
     * 大多数时候开启或者关闭，底部的菜单和表头的编辑
     */
    fun setEditMode(editMode: Boolean) {
        // Stores the flag and passes it to the adapter before the menus change, so the selection
        // UI and the menus agree.
        mEditMode = editMode
        mFaceManagerAdapter.setEditMode(mEditMode)
        when (mAccessType) {
            ACCESS_TYPE.KAOQIN_UNAUTH, ACCESS_TYPE.DOOR_UNAUTH ->
                mBottomMenuContainer1?.visibility = if (mEditMode) View.VISIBLE else View.GONE
            // Delete starts disabled whenever the menu is shown or hidden; onSelectionChanged
            // enables it once an item is selected.
            ACCESS_TYPE.KAOQIN_AUTH -> {
                mBottomMenuContainer?.visibility = if (mEditMode) View.VISIBLE else View.GONE
                setDeleteEnable(false)
            }
            else -> {
                mBottomMenuContainer?.visibility = if (mEditMode) View.VISIBLE else View.GONE
                setDeleteEnable(false)
            }
        }
        if (mCallback != null) {
            mCallback!!.updateEditMode(editMode, mFaceManagerAdapter.getItemCount() > 0)
        }
    }

    /**
     * Shows the content child with the empty container instead of the grid, and leaves edit mode.
     */
    override fun onEmptyFaceManagerList() {
        Log.e(TAG, "onEmptyFaceManagerList")
        mContentAndStateSwitcher.setDisplayedChild(0)
        listView.visibility = View.GONE
        mEmptyContainer.visibility = View.VISIBLE
        setEditMode(false)
    }

    /**
     * init the face manager list view, set title and subtitle

     * @param listPersonBody
     */

    override fun onReceiveFaceManagerList(listPersonBody: BodyHeader) {
        // Counts go in the order vip, black, white; the provider and the host subtitle both read
        // them in that order.
        val type_count_list = IntArray(3)
        if (listPersonBody is ListPersonBody) {
            // Feeds the page's persons into the provider before any counts are set.
            mManagerProvider.feedFaceManagerItems(listPersonBody.data, false)
            val vip_count = listPersonBody.vip_count
            val black_count = listPersonBody.black_count
            val white_count = listPersonBody.white_count
            // 当前类型人脸的总数
            val total_vip = when (mType) {
                DATA_TYPE.VIP -> listPersonBody.vip_count
                DATA_TYPE.BLACKLIST -> black_count
                DATA_TYPE.WHITELIST -> white_count
                else -> 0
            }
            type_count_list[0] = vip_count
            type_count_list[1] = black_count
            type_count_list[2] = white_count
            mManagerProvider.feedFaceManagerTotalCount(total_vip)
            // The sum over all types is kept separately; the register button compares it against
            // MAX_REGISTER_FACE_NUMBER.
            mManagerProvider.setAllTypeFaceManagerCount(listPersonBody.count)
            mManagerProvider.setTypeFaceManagerCount(type_count_list)
            if (mCallback != null) {
                mCallback!!.updateTitleView(listPersonBody.count)
                mCallback!!.updateSubTitleView(type_count_list)
            }
            mContentAndStateSwitcher.setDisplayedChild(0)
            listView.visibility = View.VISIBLE
            mEmptyContainer.visibility = View.GONE
            setEditMode(false)
            // Called after setEditMode(false), so the recalculation sees the adapter outside edit
            // mode.
            mFaceManagerAdapter.calculateDataSetChanged()
        } else if (listPersonBody is ListCameraPersonBody) {
            mManagerProvider.feedFaceManagerItems(listPersonBody.data, false)
            val total = when (mAccessType) {
                ACCESS_TYPE.DOOR_UNAUTH, ACCESS_TYPE.KAOQIN_UNAUTH -> {
                    val un_auth_count = listPersonBody.unauthorized_count
                    // Unauthorized lists enter edit mode right away when there is anything to
                    // authorize.
                    setEditMode(un_auth_count > 0)
                    un_auth_count
                }
                ACCESS_TYPE.DOOR_AUTH, ACCESS_TYPE.KAOQIN_AUTH -> {
                    val auth_count = listPersonBody.authorized_count
                    setEditMode(false)
                    auth_count
                }
                else -> 0
            }
            mManagerProvider.feedFaceManagerTotalCount(total)
            mContentAndStateSwitcher.setDisplayedChild(0)
            listView.visibility = View.VISIBLE
            mEmptyContainer.visibility = View.GONE
            mFaceManagerAdapter.calculateDataSetChanged()
        }
    }

    /**
     * face manager list view time out

     */

    override fun onFaceManagerListTimeout() {
        Log.e(TAG, "onFaceManagerListTimeout")
        // A timeout shows the error state with the load-fail message.
        setErrorLayout(getString(R.string.Item_LoadFail))
    }

    /**
     * show
     * @param message the message used to show
     */

    private fun setErrorLayout(message: String) {
        // Shows the state child with the message and the confirm button and hides the progress
        // bar; edit mode is left so no menu stays open over the error.
        mContentAndStateSwitcher.setDisplayedChild(1)
        mProgressBar.visibility = View.GONE
        mErrorLayoutContent.visibility = View.VISIBLE
        mErrorLayoutContent.text = message
        mConfirm.visibility = View.VISIBLE
        setEditMode(false)
    }

    /**
     * first load the face manager list
     */

    override fun onFirstLoadFaceManagerList() {
        Log.e(TAG, "onFirstLoadFaceManagerList")
        // Shows the state child with only the progress bar visible.
        mContentAndStateSwitcher.setDisplayedChild(1)
        mProgressBar.visibility = View.VISIBLE
        mErrorLayoutContent.visibility = View.GONE
        mConfirm.visibility = View.GONE
    }

    /**
     * delete list in the cloud face manager list

     * @param index_list the list of select items
     */

    override fun onFaceDeleteSuccess(index_list: List<Int>?) {
        Log.e(TAG, "onFaceDeleteSuccess:" + index_list)
        // Removes the deleted items by index and drops those indices from the selection, then
        // refreshes the host title and subtitle from the counts the provider keeps.
        mManagerProvider.removeFaceItemsByIndexList(index_list)
        mFaceManagerAdapter.clearSelectionList(index_list)
        mFaceManagerAdapter.calculateDataSetChanged()
        if (mCallback != null) {
            mCallback!!.updateTitleView(mManagerProvider.getAllTypeFaceManagerCount())
            mCallback!!.updateSubTitleView(mManagerProvider.getTypeFaceManagerCount())
        }
        setEditMode(false)
        // When the last item was deleted, the empty state replaces the grid.
        if (mManagerProvider.getFaceManagerListCount() == 0) {
            onEmptyFaceManagerList()
        }
    }

    /**
     * face delete list fail
     */

    override fun onFaceDeleteFailed() {
        Log.e(TAG, "onFaceDeleteFailed")
        // On failure only a toast is shown; the selection and edit mode stay as they were.
        ToastUtil.showFailToast(context, getString(R.string.Cloud_Delete_fail))
    }

    override fun onBadNetwork() {
        Log.e(TAG, "onBadNetwork: ")
        val message = getString(R.string.NO_NETWORK_DOOR)
        setErrorLayout(message)
    }

    /**
     * update the list after the selected items are authorized or unauthorized

     * @param indexlist the operated items
     */

    override fun onOperateSuccess(indexlist: List<Int>?) {
        // Branches on mAuthOperateType, which onClick records before it sends the request, so the
        // operation that was sent decides how the result is handled.
        if (mAuthOperateType == AUTH_OPERATE_TYPE.DOOR_UNAUTH || mAuthOperateType == AUTH_OPERATE_TYPE.KAOQIN_UNAUTH) {
            Log.e(TAG, "onOperateSuccess:" + indexlist)
            mManagerProvider.removeFaceItemsByIndexList(indexlist)
            mFaceManagerAdapter.clearSelectionList(indexlist)

            mFaceManagerAdapter.notifyDataSetChanged()
            // After an unauthorize, the fragment stays open and leaves edit mode.
            setEditMode(false)
            if (mManagerProvider.getFaceManagerListCount() == 0) {
                onEmptyFaceManagerList()
            }
        } else if (mAuthOperateType == AUTH_OPERATE_TYPE.DOOR_AUTH || mAuthOperateType == AUTH_OPERATE_TYPE.KAOQIN_AUTH) {
            Log.e(TAG, "onOperateSuccess:" + indexlist)
            mManagerProvider.removeFaceItemsByIndexList(indexlist)
            mFaceManagerAdapter.clearSelectionList(indexlist)
            mFaceManagerAdapter.notifyDataSetChanged()

            if (mManagerProvider.getFaceManagerListCount() == 0) {
                onEmptyFaceManagerList()
            }
            // After an authorize, an AccessEvent is posted on the default EventBus, the selection
            // is cleared and the host activity finishes.
            EventBus.getDefault().post(AccessEvent())
            mFaceManagerAdapter.select(false)
            activity?.finish()
        }
        // This toast is shown for every result, including when mAuthOperateType matches neither
        // branch.
        ToastUtil.showFailToast(context, getString(R.string.PWD_OK_2))
    }

    /**
     * there are items selected ,all the items is unselected
     * @param selection  items are been operated
     */

    override fun onSelectionChanged(selection: List<Int>?, selected: Boolean) {
        // A newly selected item enables both buttons; a deselect disables them only when nothing
        // is left selected, so removing one item out of three keeps them enabled.
        if (selected) {
            setDeleteEnable(true)
            setAssignEnable(true)
        } else if (selection == null || selection.isEmpty()) {
            setDeleteEnable(false)
            setAssignEnable(false)
        }
        setSelectAllStyle(mFaceManagerAdapter.isAllSelected)
    }

    /**
     * @param deleteEnable for disable delete button when no item is selected
     */
    fun setDeleteEnable(deleteEnable: Boolean) {
        // setEditMode always disables delete, so it only becomes enabled through a later
        // selection.
        mDelete.isEnabled=deleteEnable
    }

    /**
     * @param assignEnable for disable assign button when no item is selected
     */
    fun setAssignEnable(assignEnable: Boolean) {
        mAssign.isEnabled=assignEnable
    }

    fun setSelectAllStyle(isAllSelected: Boolean) {
        // Both select-all buttons get white text and the selector background when everything is
        // selected, and the unenabled color and background otherwise.
        mSelectAll.setTextColor(if (isAllSelected) resources.getColor(R.color.white) else resources.getColor(R.color.del_all_message_unenable))
        mSelectAll.setBackgroundResource(if (isAllSelected) R.drawable.bg_message_del_all_selector else R.drawable.bg_message_del_all_unenable)
        mAssignSelectAll.setTextColor(if (isAllSelected) resources.getColor(R.color.white) else resources.getColor(R.color.del_all_message_unenable))
        mAssignSelectAll.setBackgroundResource(if (isAllSelected) R.drawable.bg_message_del_all_selector else R.drawable.bg_message_del_all_unenable)

    }

    /**
     * scroll to bottom position is triggered,make the itemPosition as the start position to load data

     * @param itemPosition the last item in the view
     */

    override fun onLoadMore(itemPosition: Int) {
        // Example: with a total of 30 and edit mode off, itemPosition 20 requests the next page,
        // while itemPosition 30 only logs that everything has been loaded.
        Log.e(TAG, "onLoadMore: " + itemPosition)
        // 如果在编辑状态，或者都加载完毕了，则不需要加载更多的内容
        if (itemPosition < mManagerProvider.getTotalFaceManagerCount() && !mEditMode) {
            // Access lists page by the create_time of the item at itemPosition; general lists page
            // by the position itself as an offset.
            if (mAuthType != null && mAccessType != null) {
                val create_time = mManagerProvider.getFaceItemByIndex(itemPosition).create_time
                mPresenter?.loadAccessFaceManagerList(mAuthType!!.value, mAccessType!!.value, create_time, cid)
            } else {
                mPresenter?.loadFaceManagerList(itemPosition, "")
            }
        } else {
            Log.e(TAG, "onLoadMore: all item has been loaded")
        }
    }

    /**
     * open the person detail of the clicked face when not in edit mode
     */

    override fun onItemClicked(view: View?, position: Int) {
        // mCurrentPerson is kept so that onActivityResult can apply the detail screen's changes to
        // the same object; it is cleared while in edit mode.
        Log.e(TAG, "onItemClicked view:" + view + ",position:" + position)
        //如果是编辑状态下，不打开点击的人脸详情。
        if (mEditMode) {
            mCurrentPerson = null
            return
        }
        mCurrentPerson = mManagerProvider.getFaceItemByIndex(position)
        // 在展示VIP、黑名单、白名单情况下，才允许点击，和编辑
        if (mCurrentPerson != null && (mType === DATA_TYPE.VIP || mType === DATA_TYPE.BLACKLIST || mType === DATA_TYPE.WHITELIST)) {
            val intent = Intent(context, PersonDetailActivity::class.java)
            intent.putExtra("person_id", mCurrentPerson as Parcelable?)
            // Request code 1234 is the one that onActivityResult matches to read the detail
            // screen's results.
            startActivityForResult(intent, 1234)
        }
    }

    override fun onClick(v: View?) {
        // Register is refused with a warning once the count over all types reaches
        // MAX_REGISTER_FACE_NUMBER (200), and the warning's action does nothing; otherwise the
        // register screen is started with startActivity, so no result comes back here.
        when (v?.id) {
            R.id.register_face -> {
                Log.e(TAG, "onRegisterFaceClicked")
                if (mManagerProvider.getAllTypeFaceManagerCount() >= MAX_REGISTER_FACE_NUMBER) {
                    showMaxFaceLimitWarming(Runnable { })
                } else {
                    var intent = Intent(activity, AccessControlActivity::class.java)
                    intent.putExtra("type", "register_face")
                    activity!!.startActivity(intent)
                }
            }
            R.id.delete -> {
                Log.e(TAG, "onDeleteClicked")
                // With an auth type, delete means unauthorize for that device: the operation is
                // recorded first so onOperateSuccess can match it, then the selected indices are
                // sent with cid.
                if (mAuthType != null) {
                    when (mAuthType) {
                        AUTH_TYPE.DOOR -> {
                            mAuthOperateType = AUTH_OPERATE_TYPE.DOOR_UNAUTH
                            mPresenter?.accessControlAuth(mFaceManagerAdapter.getSelectionList(), cid, AUTH_OPERATE_TYPE.DOOR_UNAUTH.value)
                        }
                        AUTH_TYPE.KAOQIN -> {
                            mAuthOperateType = AUTH_OPERATE_TYPE.KAOQIN_UNAUTH
                            mPresenter?.accessControlAuth(mFaceManagerAdapter.getSelectionList(), cid, AUTH_OPERATE_TYPE.KAOQIN_UNAUTH.value)
                        }
                        else -> {
                        }
                    }
                } else {
                    // Without an auth type, the selected faces are deleted, and the result comes
                    // back in onFaceDeleteSuccess or onFaceDeleteFailed.
                    mPresenter?.deleteManagedFace(mFaceManagerAdapter.getSelectionList())
                }
            }
            R.id.select_all -> {
                Log.e(TAG, "onSelectAllClicked")
                mFaceManagerAdapter.select(!mFaceManagerAdapter.isAllSelected)
            }
            R.id.assign -> {
                Log.e(TAG, "onAssignClicked")
                // Assign does something only when an auth type is set; it records the matching
                // authorize operation before sending the request.
                if (mAuthType != null) {
                    when (mAuthType) {
                        AUTH_TYPE.DOOR -> {
                            mAuthOperateType = AUTH_OPERATE_TYPE.DOOR_AUTH
                            mPresenter?.accessControlAuth(mFaceManagerAdapter.getSelectionList(), cid, AUTH_OPERATE_TYPE.DOOR_AUTH.value)
                        }
                        AUTH_TYPE.KAOQIN -> {
                            mAuthOperateType = AUTH_OPERATE_TYPE.KAOQIN_AUTH
                            mPresenter?.accessControlAuth(mFaceManagerAdapter.getSelectionList(), cid, AUTH_OPERATE_TYPE.KAOQIN_AUTH.value)
                        }
                        else -> {
                        }
                    }
                }
            }
            R.id.assign_select_all -> {
                Log.e(TAG, "assign onSelectAllClicked")
                // Uses the same toggle as select_all, because both buttons share the adapter's
                // selection.
                mFaceManagerAdapter.select(!mFaceManagerAdapter.isAllSelected)
            }
        }
    }

    /*
    * just refresh
     after registering a face
     , manager list should be refreshed
     */

    private var mCurrentPerson: Person? = null
    /**
     * Every handled result resets the provider and notifies the adapter; the reload itself happens
     * in onResume, which runs after this when the fragment returns to the foreground.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12345 && data != null) {
            if (data.getBooleanExtra("REGISTER_SUCCESS", false)) {
                mManagerProvider.reset()
                mFaceManagerAdapter.notifyDataSetChanged()
            }
        } else if (requestCode == 1234 && data != null) {
            // detect the returned value of PersonDetail
            val modify_name = data.getStringExtra("rename_result")
            // -1 means the detail screen reported no type change.
            val request_operation_key = data.getIntExtra("change_type_reqest", -1)
            val add_star_request = data.getBooleanExtra("attention_result", false)
            val delete_request = data.getBooleanExtra("delete_result", false)
            // reset current name
            if (!TextUtils.isEmpty(modify_name)) {
                if (mCurrentPerson != null) {
                    // The rename is written into the remembered Person object itself.
                    mCurrentPerson!!.person_name = modify_name
                    mManagerProvider.reset()
                    mFaceManagerAdapter.notifyDataSetChanged()
                }
            }
            // reset current star
            if (add_star_request) {
                if (mCurrentPerson != null) {
                    // Only a true result is applied, so removing a star is not applied to the
                    // object here.
                    mCurrentPerson!!.is_star = add_star_request
                    mManagerProvider.reset()
                    mFaceManagerAdapter.notifyDataSetChanged()
                }
            }
            // reload after the person was deleted
            if (delete_request) {
                if (mCurrentPerson != null) {
                    mManagerProvider.reset()
                    mFaceManagerAdapter.notifyDataSetChanged()
                }
            }
            /*
            * if we change type in the PersonDetailActivity,we shoud notify the under Fragments
             */
            if (request_operation_key != -1 && mCurrentPerson != null && mCurrentPerson!!.person_type != request_operation_key) {
                // When the returned type differs from the person's current type, a FaceEvent
                // carrying the new type is posted on the default EventBus.
                mManagerProvider.reset()
                mFaceManagerAdapter.notifyDataSetChanged()
                EventBus.getDefault().post(FaceEvent(request_operation_key))
            }
        } else if (requestCode == 1111 && data != null) {
            mManagerProvider.reset()
            mFaceManagerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * make the dialog show when reach the max face number

     * @param sureRunnable run when the dialog is confirmed
     */

    private fun showMaxFaceLimitWarming(sureRunnable: Runnable) {
        // The dialog cannot be cancelled and its negative button is hidden, so its positive button
        // is the only way to close it; that click dismisses the dialog and then runs sureRunnable.
        val dialog = NotifyDialog(context)
        dialog.setCancelable(false)
        dialog.setButtonText(R.string.WELL_OK, R.string.DELETE)
        dialog.hideNegButton()

        dialog.show(R.string.REGISTER_FACE_LIMIT, null,
                View.OnClickListener {
                    dialog.dismiss()
                    sureRunnable.run()
                })
    }

    /**
     * alarm to update the banner title
     */
    var mCallback: Callback? = null

    /**
     * Implemented by the host to receive the total count, the [vip, black, white] counts, edit
     * mode and whether the adapter has items.
     */
    interface Callback {

        fun updateTitleView(count: Int)

        fun updateSubTitleView(count: IntArray)

        fun updateEditMode(editMode: Boolean, enable: Boolean)
    }

    /**
     * Alias of mCallback; every notification above skips the host while it is null.
     */
    var callback: Callback?
        get() = mCallback
        set(callback) {
            mCallback = callback
        }

    /**
     * Leaves edit mode on detach so the adapter and the menus do not keep the editing state.
     */
    override fun onDetach() {
        super.onDetach()
        // 如果在编辑状态中跳出，则需要恢复原状
        setEditMode(false)
    }
}

/*
 * Shows the faces an AI device recorded as a three-column grid. onCreate reads "cid", sets it on
 * the shared OssState and builds a FaceOperationPresenter on that instance. The presenter answers
 * through three callbacks: onNext, onOperationTimeout and onOperationNoNetwork. Each callback
 * stops the pull-to-refresh spinner. onNext replaces records and shows the empty layout when
 * nothing came back. The first load, a pull and refreshDueToDelete all make the same request.
 * Tapping a face opens AiMenuPopFragment for that record.
 */
package com.talririo.smartcall.activity.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.oss.entity.OssState;
import com.talririo.smartcall.widget.DogScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The face tab of an AI device's messages ("cid", "alias"): the faces it saw, newest first, from the AI server; a face
 * opens its menu (AiMenuPopFragment: details or delete). Bound by AiMessageDetailsActivity_ViewBinding.
 */
public class AiMessageDetailsActivity extends BaseActivity implements FaceOperationPresenter.BaseFaceDelegate {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    LinearLayout root;
    TabLayout tabLayout;
    FrameLayout fragmentContainer;
    RecyclerView messageList;
    LinearLayout deleterLayout;
    View bottomLine;
    DogScrollView scrollView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout emptyLayout;
    ImageView imageView;
    Button btnDelete;
    FrameLayout bottomLayout;
    RelativeLayout mSetLanguageTipsContainer;
    Button mDelAllView;

    private String cid;
    private FaceOperationPresenter presenter;
    private final List<FaceOperationPresenter.FaceRecord> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_message_details);
        ButterKnife.bind(this);
        cid = getIntent().getStringExtra("cid");
        setTitle(getIntent().getStringExtra("alias"));
        // The cid is set on OssState before the presenter is built on that same instance, so the
        // first request is made for this device.
        OssState.getInstance().setCid(cid);
        presenter = new FaceOperationPresenter(OssState.getInstance());
        // Three faces per row.
        messageList.setLayoutManager(new GridLayoutManager(this, 3));
        messageList.setAdapter(new RecordAdapter());
        swipeRefreshLayout.setOnRefreshListener(this::refreshDueToDelete);
        // The first load follows the same path as a pull to refresh.
        refreshDueToDelete();
    }

    /** Loads the faces again (after one was deleted, or a pull). */
    public void refreshDueToDelete() {
        presenter.listFaceRecord(this);
    }

    @Override
    public void onNext(FaceOperationPresenter.BodyHeader bodyHeader, int result) {
        swipeRefreshLayout.setRefreshing(false);
        records.clear();
        // Only result 200 fills the list, read as a FaceRecordBody; any other code leaves it
        // empty, so the empty layout shows.
        if (result == 200) records.addAll(((FaceOperationPresenter.FaceRecordBody) bodyHeader).datas);
        emptyLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        messageList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onOperationTimeout() {
        swipeRefreshLayout.setRefreshing(false);
        // On a timeout or a missing network, the faces already shown stay in place.
        ToastUtil.showToast(this, getString(R.string.Request_TimeOut));
    }

    @Override
    public void onOperationNoNetwork() {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast(this, getString(R.string.WIFI_ERR_INFO));
    }

    void onViewClicked(View view) {
        // Only the back_top id scrolls to the first face; other views do nothing here.
        if (view.getId() == R.id.back_top) messageList.scrollToPosition(0);
    }

    void onAreaTipCloseClicked() {
        mSetLanguageTipsContainer.setVisibility(View.GONE);
    }

    void onAreaTipSettingClicked() {
        mSetLanguageTipsContainer.setVisibility(View.GONE);
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Month, day and time without a year, in the device's locale; one instance serves every
         * row.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty subclass wraps the row, and its views are looked
            // up on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.face_manager_item, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FaceOperationPresenter.FaceRecord r = records.get(position);
            // A stranger has no person name, so a fixed label stands in for it.
            String name = r.is_stranger ? getString(R.string.MESSAGES_STRANGER) : r.person_name;
            ((TextView) holder.itemView.findViewById(R.id.face_name)).setText(name);
            TextView time = holder.itemView.findViewById(R.id.face_time);
            // The time is multiplied by 1000 because Date takes milliseconds: a time of 60 becomes
            // 60000.
            time.setText(format.format(new Date(r.time * 1000)));
            time.setVisibility(View.VISIBLE);
            // The same placeholder shows while loading and when the picture fails.
            Glide.with(holder.itemView).load(r.face_url).placeholder(R.drawable.avatar_place).error(R.drawable.avatar_place)
                    .into((ImageView) holder.itemView.findViewById(R.id.face_img));
            // A stranger is identified by the record id and a known person by person_id;
            // is_stranger tells the menu which kind of id it got.
            holder.itemView.setOnClickListener(v -> AiMenuPopFragment.newInstance(cid, r.is_stranger ? r.id : r.person_id, r.is_stranger,
                    r.face_url, 0, name, false).show(getSupportFragmentManager(), "ai_menu"));
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}

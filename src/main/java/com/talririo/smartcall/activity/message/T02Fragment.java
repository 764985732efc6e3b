package com.talririo.smartcall.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.hiseex.R;
import com.talririo.smartcall.adapter.MessageDetailsAdapter;
import com.talririo.smartcall.entity.msg.MessageMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of T02MessageActivity: the device's messages of the tab's type (arguments "type", "msgId", "cid"), asked
 * through the activity's MessagePresenter, which hands the answers back through the activity; selecting for delete.
 */
public class T02Fragment extends Fragment implements MessageDetailsAdapter.OnItemSelectStateListener {

    /** What the host hears of the selection. */
    public interface MessageOperateListener {
        void onDeleteEnable(boolean deleteEnable);

        void onSelectAll(boolean isSelectAll);
    }

    private MessagePresenter presenter;
    private final List<MessageMapper.DPHeader> messages = new ArrayList<>();
    private MessageDetailsAdapter adapter;
    private View emptyView;
    private int type;
    private int msgId;
    /** The version the next page starts below (0: the newest). */
    private long cursor;
    private boolean more;

    public T02Fragment() {
    }

    public T02Fragment(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One the system recreated has no presenter: it asks through its host's, as the host hands to each tab.
        if (presenter == null) presenter = ((T02MessageActivity) requireActivity()).mMessagePresenter;
        View view = inflater.inflate(R.layout.fragment_t02, container, false);
        type = requireArguments().getInt("type");
        msgId = requireArguments().getInt("msgId");
        adapter = new MessageDetailsAdapter(messages, requireArguments().getString("cid"), 1, 1, 0);
        adapter.setItemSelectStateListener(this);
        adapter.setLoadmoreCallback(() -> {
            if (more) {
                more = false;
                presenter.queryListByType(type, cursor);
            }
        });
        RecyclerView list = view.findViewById(R.id.t02_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.t02_empty);
        loadData();
        return view;
    }

    /** Asks for the tab's newest messages. */
    public void loadData() {
        cursor = 0;
        presenter.queryListByType(type, 0);
    }

    /** A page of messages: the first replaces the list, the next ones follow it (a short page is the last). */
    public void dispatchMessage(List<MessageMapper.DPHeader> list) {
        adapter.setData(list, cursor, true, getActivity());
        more = list.size() >= 15;
        if (!list.isEmpty()) cursor = list.get(list.size() - 1).version - 1;
    }

    public void setEmptyView(boolean empty) {
        if (emptyView != null) emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public void setDeleteMode(boolean deleteMode) {
        adapter.updateMode(deleteMode);
    }

    public void selectAll(boolean all) {
        adapter.selectAll(all);
    }

    public List<MessageMapper.DPPair> getSelectMsg() {
        return adapter.getDelete();
    }

    /** The deleted messages leave the list; true when none are left. */
    public boolean updateDelete() {
        return adapter.deleteSucess();
    }

    public void clearAllMsg() {
        adapter.clearData();
        setEmptyView(true);
    }

    /** The DP the tab shows and clears (-1: the all tab). */
    public int getMsgId() {
        return msgId;
    }

    @Override
    public void hasSelected(boolean has) {
        if (getActivity() instanceof MessageOperateListener) ((MessageOperateListener) getActivity()).onDeleteEnable(has);
    }

    @Override
    public void hasAllSlected(boolean isAll) {
        if (getActivity() instanceof MessageOperateListener) ((MessageOperateListener) getActivity()).onSelectAll(isAll);
    }
}

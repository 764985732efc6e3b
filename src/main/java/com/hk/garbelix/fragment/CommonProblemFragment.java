/*
 * Shows the problems of one category and opens the answer page for a tapped item. onCreateView
 * builds the list adapter over a list that this fragment owns, then requests that category's
 * problems with this fragment as the HTTP listener. onSuccess parses the reply and refills the
 * same list in place, and a tap on an item's image or its text opens the answer with that item's
 * id and title.
 */
package com.hk.garbelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.hk.garbelix.activity.ProblemWevViewActivity;
import com.hk.garbelix.adapter.ProblemListAdapter;
import com.hk.garbelix.bean.HhCommonProblemBean;
import com.hk.garbelix.bean.HhProblemListBean;
import com.hk.garbelix.databinding.FragmentCommonProblemBinding;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of CommonProblemActivity: the problems of one category; a tap opens the answer.
 */
public class CommonProblemFragment extends Fragment implements IHttpCallListener {

    /**
     * Arguments key under which getInstance stores the serialized category.
     */
    private static final String CATEGORY = "CATEGORY";

    private FragmentCommonProblemBinding binding;
    /**
     * The adapter gets this very list object, so the data has to change in place through clear and
     * addAll, never by assigning a new list.
     */
    private final List<HhProblemListBean.HhProblemListListBean> list = new ArrayList<>();
    private ProblemListAdapter adapter;

    public static CommonProblemFragment getInstance(HhCommonProblemBean.HhCommonProblemDataBean category) {
        CommonProblemFragment fragment = new CommonProblemFragment();
        Bundle args = new Bundle();
        args.putSerializable(CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCommonProblemBinding.inflate(inflater, container, false);
        adapter = new ProblemListAdapter(requireActivity(), list);
        // Care mode is read once, when the view is created; a later change shows only on the next
        // onCreateView.
        adapter.setCare(PreferenceUtil.isCareMode());
        adapter.setCallBack(new ProblemListAdapter.CallBack() {
            @Override
            public void imgCallBack(HhProblemListBean.HhProblemListListBean bean) {
                openAnswer(bean);
            }

            @Override
            public void textcallBack(HhProblemListBean.HhProblemListListBean bean) {
                openAnswer(bean);
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvContent.setAdapter(adapter);
        // The request starts only after the adapter is attached, so a reply always has an adapter
        // to notify.
        HhCommonProblemBean.HhCommonProblemDataBean category =
                (HhCommonProblemBean.HhCommonProblemDataBean) requireArguments().getSerializable(CATEGORY);
        // Without a category nothing is requested and the list stays empty.
        if (category != null) {
            // The same class id goes both into the signature and into the request, with the same
            // false flag in both.
            new HttpManger(this).getProblemList(OssUtil.getProbleListSign(category.getClass_id(), false), category.getClass_id(), false);
        }
        return binding.getRoot();
    }

    private void openAnswer(HhProblemListBean.HhProblemListListBean bean) {
        startActivity(new Intent(requireContext(), ProblemWevViewActivity.class)
                .putExtra("COMMON_ID", bean.getId())
                .putExtra("COMMON_TITLE", bean.getTitle()));
    }

    @Override
    public void onSuccess(String requestCode, JSONObject jsonObject) {
        HhProblemListBean bean = GsonUtil.GsonToBean(jsonObject.toString(), HhProblemListBean.class);
        // A reply can arrive after onDestroyView has cleared binding; it is then dropped. Only
        // code 200 with a data part fills the list.
        if (binding == null || bean == null || 200 != bean.getCode() || bean.getData() == null) {
            return;
        }
        // Clearing first makes a repeated reply replace the items rather than append to them.
        list.clear();
        list.addAll(bean.getData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a late reply is ignored by the check in onSuccess.
        binding = null;
    }
}

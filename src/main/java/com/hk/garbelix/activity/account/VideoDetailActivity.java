package com.hk.garbelix.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.UrlPlayerActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PathGetter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The album: the files the app saved on the phone, one tab each for local recordings (0),
 * snapshots (1), downloaded cloud videos (2) and downloaded SD-card videos (3). Constant.SET_TITLE
 * picks the first tab shown. A tap opens a picture in a viewer and a video in the player.
 */
public class VideoDetailActivity extends BaseActivity {

    private static final int TAB_VIDEO = 0, TAB_PHOTO = 1, TAB_CLOUD = 2, TAB_SDCARD = 3;

    private final int[] tabIds = {R.id.tv_tab_video, R.id.tv_tab_photo, R.id.tv_tab_cloud, R.id.tv_tab_sdcard};
    private final List<File> files = new ArrayList<>();
    private FileAdapter adapter;
    private TextView tvEmpty;
    private int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        setTitle(getString(R.string.photo));
        tvEmpty = findViewById(R.id.tv_empty);
        ListView listView = findViewById(R.id.lv_files);
        adapter = new FileAdapter();
        listView.setAdapter(adapter);
        listView.setEmptyView(tvEmpty);
        listView.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(getIntent().getIntExtra(Constant.SET_TITLE, TAB_VIDEO));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showTab(tab);
    }

    private void showTab(int index) {
        tab = index < TAB_VIDEO || index > TAB_SDCARD ? TAB_VIDEO : index;
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == tab);
        }
        files.clear();
        File[] found = new File(folder(tab)).listFiles(file -> file.isFile() && !file.getName().startsWith("."));
        if (found != null) {
            files.addAll(Arrays.asList(found));
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
        adapter.notifyDataSetChanged();
    }

    private String folder(int index) {
        switch (index) {
            case TAB_PHOTO:
                return PathGetter.getHiseexGouPhotos(this);
            case TAB_CLOUD:
                return PathGetter.getHiseexCloudVideo(this);
            case TAB_SDCARD:
                return PathGetter.getHiseexScardVideo(this);
            default:
                return PathGetter.getHiseexVideo(this);
        }
    }

    private void open(File file) {
        if (tab == TAB_PHOTO) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView image = new ImageView(this);
            image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            image.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(image);
            dialog.show();
        } else {
            startActivity(new Intent(this, UrlPlayerActivity.class)
                    .putExtra(Constant.VIDEO_URL, file.getAbsolutePath())
                    .putExtra(Constant.VIDEO_TITLE, file.getName()));
        }
    }

    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public File getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail, parent, false);
            File file = getItem(position);
            ((TextView) view.findViewById(R.id.tv_name)).setText(file.getName());
            ((TextView) view.findViewById(R.id.tv_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", file.lastModified()));
            ImageView thumb = view.findViewById(R.id.iv_thumb);
            if (tab == TAB_PHOTO) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                thumb.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
            } else {
                thumb.setImageResource(R.drawable.live_play);
            }
            return view;
        }
    }
}

/*
 * Lists the files of one album folder, newest first, and lets each be opened, shared or deleted.
 * onCreate fixes type from the intent. type then picks the title, the folder, the adapter mode,
 * the MIME type and the bean class. load rereads the whole folder into list and refreshes the
 * adapter; it runs at start and after each successful delete. For videos, duration reads each
 * file's metadata inside load, on the thread that calls load.
 */
package com.hk.garbelix.activity.account;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.PhotoDetialAdapter;
import com.hk.garbelix.bean.BasePhotoBean;
import com.hk.garbelix.bean.CaptureBean;
import com.hk.garbelix.bean.LocalVIdeoBean;
import com.hk.garbelix.databinding.AcitivtyVideodetailBinding;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One album folder, newest first. SET_TITLE picks it: 0 recordings, 1 snapshots, 2 downloaded
 * cloud videos, 3 downloaded memory-card videos. A card opens the file; it can be shared or deleted.
 */
public class VideoDetailActivity extends BaseActivity {

    /**
     * Indexed by type, so the order must match the cases in folder().
     */
    private static final int[] TITLES = {R.string.account_album_local_video, R.string.account_album_local_img,
            R.string.account_album_cloud_video, R.string.account_album_sdcard_video};

    private AcitivtyVideodetailBinding binding;
    private final List<BasePhotoBean> list = new ArrayList<>();
    private PhotoDetialAdapter adapter;
    /**
     * Always 0 to 3 after onCreate.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_videodetail);
        binding = AcitivtyVideodetailBinding.bind(findViewById(R.id.cl_video_detail));
        // Clamping turns 7 into 3 and -1 into 0, so TITLES and folder() always get a valid index.
        type = Math.max(0, Math.min(3, getIntent().getIntExtra(Constant.SET_TITLE, 0)));
        setTitle(getString(TITLES[type]));
        adapter = new PhotoDetialAdapter(this, list);
        adapter.setType(type);
        // Action 1 opens and 2 shares; every other action value deletes.
        adapter.setCallBack((action, position) -> {
            String path = list.get(position).getPath();
            String mime = type == 1 ? "image/*" : "video/*";
            if (action == 1) {
                Utils.openSystemType(this, mime, path);
            } else if (action == 2) {
                Utils.share(this, path, mime);
            } else {
                delete(position);
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        load();
    }

    private String folder() {
        switch (type) {
            case 1:
                return PathGetter.getHiseexGouPhotos(this);
            case 2:
                return PathGetter.getHiseexCloudVideo(this);
            case 3:
                return PathGetter.getHiseexScardVideo(this);
            default:
                return PathGetter.getHiseexVideo(this);
        }
    }

    private void load() {
        list.clear();
        // Only plain files are listed. listFiles gives null for a missing or unreadable folder,
        // which leaves the list empty and the empty text shown.
        File[] files = new File(folder()).listFiles(File::isFile);
        if (files != null) {
            // Comparing b before a sorts newest first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) {
                String size = Utils.formatFileSize(f.length());
                String time = DateUtil.parseTime(f.lastModified(), DateUtil.DATE_FOMAT);
                // Snapshots become CaptureBean without a duration; every other type is treated as
                // video.
                if (type == 1) {
                    list.add(new CaptureBean(f.getAbsolutePath(), size, time, f.lastModified()));
                } else {
                    list.add(new LocalVIdeoBean(f.getAbsolutePath(), size, time, duration(f), f.lastModified()));
                }
            }
        }
        adapter.notifyDataSetChanged();
        binding.tvEmtpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The video's length as HH:mm:ss; 00:00:00 when it can't be read. */
    private static String duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The value is milliseconds as text, and null counts as 0. Text that is not a number,
            // or a file that cannot be read, throws a RuntimeException and also gives 0.
            return DateUtil.generateTime(ms == null ? 0 : Long.parseLong(ms));
        } catch (RuntimeException e) {
            return DateUtil.generateTime(0);
        } finally {
            try {
                // A failing release is ignored so the computed length is still returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void delete(int position) {
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.show(getString(R.string.account_album_delete), v -> {
            dialog.dismiss();
            // The row is taken by the position tapped when the dialog opened. On success load
            // rereads the folder instead of removing one row.
            if (new File(list.get(position).getPath()).delete()) {
                load();
            } else {
                showToast(R.string.Cloud_Delete_fail);
            }
        }, v -> dialog.dismiss());
    }

    private void showToast(int id) {
        com.hk.garbelix.util.ToastUtil.showToast(this, getString(id));
    }
}

package com.hk.garbelix.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.MyPagerAdapter;
import com.hk.garbelix.databinding.ActivityDownSucBinding;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of a playback download: one page per downloaded file (the paths under PIC_STR; a gun-ball
 * download gives one per lens), each shown by its first frame. The file can be saved to the album,
 * shared or deleted. VIDEO_TYPE says where it came from: 0 cloud, 1 SD card.
 */
public class DownLoaingSucActivity extends BaseActivity {

    private ActivityDownSucBinding binding;
    private final List<String> paths = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_suc);
        binding = ActivityDownSucBinding.bind(findViewById(R.id.re_loading_end));
        setTitle(getString(getIntent().getIntExtra(Constant.VIDEO_TYPE, 1) == 0 ? R.string.CLOUD_VIDEO_NEW : R.string.CARD_VIDEO));
        ArrayList<String> list = getIntent().getStringArrayListExtra(Constant.PIC_STR);
        if (list != null) {
            for (String path : list) {
                if (path != null && new File(path).isFile()) paths.add(path);
            }
        }
        binding.tvTitleSuc.setText(getString(R.string.download_and_save_success));
        for (String path : paths) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            android.graphics.Bitmap thumb = Utils.getVideoThumb(path);
            if (thumb == null) {
                page.setImageResource(R.drawable.previewpage_img_novideo_nw_new);
            } else {
                page.setImageBitmap(thumb);
            }
            pages.add(page);
        }
        binding.vpContent.setAdapter(new MyPagerAdapter(pages));
        binding.ivSave.setOnClickListener(v -> save());
        binding.tvShare.setOnClickListener(v -> share());
        binding.ivDelte.setOnClickListener(v -> delete());
    }

    /** The file of the page shown, or null when nothing is left. */
    private String currentPath() {
        int index = binding.vpContent.getCurrentItem();
        return index < paths.size() ? paths.get(index) : null;
    }

    private void save() {
        String path = currentPath();
        if (path == null) return;
        Utils.saveVideoToAlbum(this, path);
        ToastUtil.showToast(this, getString(R.string.download_and_save_success));
    }

    private void share() {
        String path = currentPath();
        if (path != null) Utils.share(this, path, "video/*");
    }

    /** Deletes the shown file; the screen closes once no file is left. */
    private void delete() {
        String path = currentPath();
        if (path == null) return;
        int index = paths.indexOf(path);
        new File(path).delete();
        paths.remove(index);
        pages.remove(index);
        if (paths.isEmpty()) {
            finish();
            return;
        }
        binding.vpContent.setAdapter(new MyPagerAdapter(pages));
        binding.vpContent.setCurrentItem(Math.min(index, paths.size() - 1));
    }
}

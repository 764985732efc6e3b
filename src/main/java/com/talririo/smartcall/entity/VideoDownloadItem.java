package com.talririo.smartcall.entity;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A cloud video the user downloads: the device, the span, and its five-minute pieces (by start time) with the files
 * they were saved to, kept in the ObjectBox store until merged into one video.
 */
@Entity
public class VideoDownloadItem {
    @Id
    public long id;
    public String cid;
    public long videoBeginTime;
    public long videoEndTime;
    public String videoHttpPrefix;
    public List<String> videoFragments = new ArrayList<>();
    public List<String> videoFragmentPaths = new ArrayList<>();
    public List<String> errorFragments = new ArrayList<>();
    public boolean isMergeSuccess;
}

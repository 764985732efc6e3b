/*
 * Describes VideoDownloadItem to ObjectBox: its entity name and id, and Property objects for id,
 * cid, begin and end time that queries use in conditions such as one on VideoDownloadItem_.cid.
 * The entity's list fields and merge flag have no Property here.
 */
package com.talririo.smartcall.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** The ObjectBox properties of VideoDownloadItem (what its annotation processor writes), for queries by cid. */
public final class VideoDownloadItem_ implements EntityInfo<VideoDownloadItem> {
    public static final VideoDownloadItem_ __INSTANCE = new VideoDownloadItem_();
    /**
     * ObjectBox's arguments are the ordinal, the property id, the type, the name, whether the
     * property is the id, and the database name.
     */
    public static final Property<VideoDownloadItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<VideoDownloadItem> cid = new Property<>(__INSTANCE, 1, 2, String.class, "cid");
    public static final Property<VideoDownloadItem> videoBeginTime = new Property<>(__INSTANCE, 2, 3, long.class, "videoBeginTime");
    public static final Property<VideoDownloadItem> videoEndTime = new Property<>(__INSTANCE, 3, 4, long.class, "videoEndTime");
    @SuppressWarnings("unchecked")
    private static final Property<VideoDownloadItem>[] ALL = new Property[] {id, cid, videoBeginTime, videoEndTime};

    @Override
    public String getEntityName() {
        return "VideoDownloadItem";
    }

    @Override
    public String getDbName() {
        return "VideoDownloadItem";
    }

    @Override
    public Class<VideoDownloadItem> getEntityClass() {
        return VideoDownloadItem.class;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Property<VideoDownloadItem>[] getAllProperties() {
        return ALL;
    }

    @Override
    public Property<VideoDownloadItem> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<VideoDownloadItem> getIdGetter() {
        // Reads the @Id field. ObjectBox treats 0 as an object not yet stored.
        return item -> item.id;
    }

    /** No cursor is generated: the app builds no store of its own, so BoxStore.getDefault() stays unset. */
    @Override
    public CursorFactory<VideoDownloadItem> getCursorFactory() {
        return null;
    }
}

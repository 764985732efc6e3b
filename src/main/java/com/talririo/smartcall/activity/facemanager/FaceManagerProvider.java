package com.talririo.smartcall.activity.facemanager;

import com.talririo.smartcall.activity.ai.FaceOperationPresenter.Person;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The faces a list has loaded so far, how many there are in all, and the counts of each type. */
public class FaceManagerProvider {
    private final List<Person> persons = new ArrayList<>();
    private GroupPresent.DATA_TYPE type = GroupPresent.DATA_TYPE.ALL;
    private int total;
    private int allTypeCount;
    private int[] typeCount = new int[3];

    public void setType(GroupPresent.DATA_TYPE type) {
        this.type = type;
    }

    public GroupPresent.DATA_TYPE getType() {
        return type;
    }

    /** Forgets what was loaded (the list loads again from its start). */
    public void reset() {
        persons.clear();
        total = 0;
    }

    /** Adds a page of faces (clear: in place of those loaded). */
    public void feedFaceManagerItems(List<Person> items, boolean clear) {
        if (clear) persons.clear();
        if (items != null) persons.addAll(items);
    }

    public void feedFaceManagerTotalCount(int total) {
        this.total = total;
    }

    public int getTotalFaceManagerCount() {
        return total;
    }

    public void setAllTypeFaceManagerCount(int count) {
        allTypeCount = count;
    }

    public int getAllTypeFaceManagerCount() {
        return allTypeCount;
    }

    /** The counts of VIP, blacklisted and whitelisted faces. */
    public void setTypeFaceManagerCount(int[] counts) {
        typeCount = counts;
    }

    public int[] getTypeFaceManagerCount() {
        return typeCount;
    }

    public List<Person> getPersonList() {
        return persons;
    }

    public int getFaceManagerListCount() {
        return persons.size();
    }

    /** The face at the place; past the end of the list, the last one loaded (where the next page starts). */
    public Person getFaceItemByIndex(int index) {
        return index < 0 || persons.isEmpty() ? null : persons.get(Math.min(index, persons.size() - 1));
    }

    /** Drops the faces at these places; the totals and counts go down with them. */
    public void removeFaceItemsByIndexList(List<Integer> indexes) {
        if (indexes == null) return;
        List<Integer> sorted = new ArrayList<>(indexes);
        Collections.sort(sorted, Collections.reverseOrder());
        for (int i : sorted) {
            if (i < 0 || i >= persons.size()) continue;
            Person p = persons.remove(i);
            total = Math.max(0, total - 1);
            allTypeCount = Math.max(0, allTypeCount - 1);
            if (p.person_type >= 1 && p.person_type <= 3) typeCount[p.person_type - 1] = Math.max(0, typeCount[p.person_type - 1] - 1);
        }
    }
}

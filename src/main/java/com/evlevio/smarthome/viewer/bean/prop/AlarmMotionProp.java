/*
 * Holds alarm detection settings as raw Gson JsonObject sections (Motion, Human, Face, EBike,
 * Fence) and lets callers edit fields through typed beans. The first field edit on a section
 * parses it into a cached bean. The trace or plain bean is chosen by whether the section's JSON
 * text contains "Trace". getProp then rebuilds one JSON object, taking each section from its
 * cached bean when one exists and from the raw JsonObject otherwise. The raw section setters must
 * run before the field edits, because each edit does nothing while its section is null.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.util.JsonUtil;
import com.google.gson.JsonObject;

public class AlarmMotionProp {


    /**
     * Raw sections as received. getProp falls back to these when no edited bean exists.
     */
    private JsonObject Motion;
    private JsonObject Human;
    private JsonObject Face;
    private JsonObject EBike;
    private JsonObject Fence;

    /**
     * Cached typed beans, created lazily by the setters below. Once set, they take precedence over
     * the raw section in getProp.
     */
    private MotionNBean motionNBean;
    private MotionTraceBean motionTraceBean;
    private HumanNBean humanNBean;
    private HumanTraceBean humanTraceBean;
    private FaceNBean faceNBean;
    private FaceTraceBean faceTraceBean;
    private EBikeNBean eBikeNBean;
    private FenceProp fenceBean;

    /**
     * Last computed trace state for each section. When the section text is empty, the previous
     * answer is kept and returned.
     */
    private boolean isMotionTrace = false;
    private boolean isHumanTrace = false;
    private boolean isFaceTrace = false;

    /**
     * Returns the section's JSON text, or "" when it is absent. getProp and the isXTrace checks
     * treat "" as missing.
     */
    public String getEBike() {
        if (EBike != null) {
            return EBike.toString();
        } else {
            return "";
        }
    }

    public String getFace() {
        if (Face != null) {
            return Face.toString();
        } else {
            return "";
        }
    }

    /**
     * Parses a fresh bean from Face on every call and never reads faceNBean, so edits made through
     * the setFace methods show only in getProp output. An absent section gives a
     * default-constructed bean.
     */
    public FaceNBean getFaceNBean() {
        if (Face == null || TextUtils.isEmpty(Face.toString())) {
            return new FaceNBean();
        }
        return JsonUtil.fromJson(Face.toString(), FaceNBean.class);
    }

    public FaceTraceBean getFaceTraceBean() {
        if (Face == null || TextUtils.isEmpty(Face.toString())) {
            return new FaceTraceBean();
        }
        return JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
    }

    public String getFence() {
        if (Fence != null) {
            return Fence.toString();
        } else {
            return "";
        }
    }

    /**
     * Parses once and reuses fenceBean on later calls. This is the same instance that setFence
     * fills and getProp serializes.
     */
    public FenceProp getFenceBean() {
        if (getFence() != null && fenceBean == null) {
            fenceBean = JsonUtil.fromJson(getFence(), FenceProp.class);
        }
        return fenceBean;
    }

    public String getHuman() {
        if (Human != null) {
            return Human.toString();
        } else {
            return "";
        }
    }

    public HumanNBean getHumanNBean() {
        if (Human == null || TextUtils.isEmpty(Human.toString())) {
            return new HumanNBean();
        }
        return JsonUtil.fromJson(Human.toString(), HumanNBean.class);
    }

    public HumanTraceBean getHumanTraceBean() {
        if (Human == null || TextUtils.isEmpty(Human.toString())) {
            return new HumanTraceBean();
        }
        return JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
    }

    public String getMotion() {
        if (Motion != null) {
            return Motion.toString();
        } else {
            return "";
        }
    }

    /**
     * Same rule as getFaceNBean: a fresh parse on every call, and a default bean when Motion is
     * absent. The cached motion beans are not consulted.
     */
    public MotionNBean getMotionNBean() {

        if (Motion == null || TextUtils.isEmpty(Motion.toString())) {
            return new MotionNBean();
        }
        return JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
    }

    public MotionTraceBean getMotionTraceBean() {

        if (Motion == null || TextUtils.isEmpty(Motion.toString())) {
            return new MotionTraceBean();
        }
        return JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
    }

    /**
     * Builds "{...}" by appending the sections in a fixed order: Motion, Human, Face, EBike,
     * Fence. For example, with only Human and Fence present the result is
     * {"Human":{...},"Fence":{...}}, and with nothing present it is {}.
     */
    public String getProp() {

        StringBuilder sb = new StringBuilder();
        sb.append("{");

        // The raw text is the default. The trace flag then picks which cached bean, if any,
        // overrides it, so a plain bean is ignored for a trace section and the reverse.
        String motion = getMotion();
        if (isMotionTrace()) {
            if (motionTraceBean != null) {
                motion = JsonUtil.toJson(motionTraceBean);
            }
        } else {
            if (motionNBean != null) {
                motion = JsonUtil.toJson(motionNBean);
            }
        }
        // Empty text means the section is absent, and its key is left out entirely.
        if (!TextUtils.isEmpty(motion)) {
            sb.append("\"Motion\":");
            sb.append(motion);
        }


        String human = getHuman();
        if (isHumanTrace()) {
            if (humanTraceBean != null) {
                human = JsonUtil.toJson(humanTraceBean);
            }
        } else {
            if (humanNBean != null) {
                human = JsonUtil.toJson(humanNBean);
            }
        }
        if (!TextUtils.isEmpty(human)) {
            // sb.length() > 1 means an earlier section was already appended after "{", so a comma
            // separator is needed before this key.
            sb.append(sb.length() > 1 ? ",\"Human\":" : "\"Human\":");
            sb.append(human);
        }

        String face = getFace();
        if (isFaceTrace()) {
            if (faceTraceBean != null) {
                face = JsonUtil.toJson(faceTraceBean);
            }
        } else {
            if (faceNBean != null) {
                face = JsonUtil.toJson(faceNBean);
            }
        }
        if (!TextUtils.isEmpty(face)) {
            sb.append(sb.length() > 1 ? ",\"Face\":" : "\"Face\":");
            sb.append(face);
        }

        // EBike and Fence each have a single bean type, so no trace check is made for them.
        String eBike = getEBike();
        if (eBikeNBean != null) {
            eBike = JsonUtil.toJson(eBikeNBean);
        }
        if (!TextUtils.isEmpty(eBike)) {
            sb.append(sb.length() > 1 ? ",\"EBike\":" : "\"EBike\":");
            sb.append(eBike);
        }

        String fence = getFence();
        if (fenceBean != null) {
            fence = JsonUtil.toJson(fenceBean);
        }
        if (!TextUtils.isEmpty(fence)) {
            sb.append(sb.length() > 1 ? ",\"Fence\":" : "\"Fence\":");
            sb.append(fence);
        }

        sb.append("}");

        return sb.toString();
    }

    /**
     * Parses EBike once and caches the result. setEBike may already have filled the same field.
     */
    public EBikeNBean geteBikeNBean() {
        if (getEBike() != null && eBikeNBean == null) {
            eBikeNBean = JsonUtil.fromJson(getEBike(), EBikeNBean.class);
        }
        return eBikeNBean;
    }

    /**
     * Detects the trace form by the substring "Trace" anywhere in the Face JSON text, in key names
     * or values alike. When Face is absent, the last stored answer is returned, which starts as
     * false.
     */
    public boolean isFaceTrace() {
        if (!getFace().isEmpty()) {
            isFaceTrace = getFace().contains("Trace");
        }
        return isFaceTrace;
    }

    public boolean isHumanTrace() {
        if (!getHuman().isEmpty()) {
            isHumanTrace = getHuman().contains("Trace");
        }
        return isHumanTrace;
    }

    public boolean isMotionTrace() {
        if (!getMotion().isEmpty()) {
            isMotionTrace = getMotion().contains("Trace");
        }
        return isMotionTrace;
    }

    /**
     * A bean parsed earlier is kept. After a second call, the new raw JSON is stored, but getProp
     * still serializes the first bean.
     */
    public void setEBike(JsonObject EBike) {
        this.EBike = EBike;
        if (EBike != null && eBikeNBean == null) {
            eBikeNBean = JsonUtil.fromJson(EBike.toString(), EBikeNBean.class);
        }

    }

    /**
     * Only stores the raw section. Face beans cached from an earlier section are not cleared and
     * still override it in getProp.
     */
    public void setFace(JsonObject face) {
        Face = face;
    }

    /**
     * The edit goes to whichever Face bean matches the section's trace form, parsed from Face on
     * first use. With Face null the call does nothing. The other setFace methods follow the same
     * pattern.
     */
    public void setFaceActiveTime(int activeTime) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setActiveTime(activeTime);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setActiveTime(activeTime);
            }
        }
    }

    public void setFaceDiscernFlag(int discernFlag) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setDiscernFlag(discernFlag);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setDiscernFlag(discernFlag);
            }
        }
    }

    public void setFaceInterval(int interval) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setInterval(interval);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setInterval(interval);
            }
        }
    }

    public void setFaceSensitive(int sensitive) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setSensitive(sensitive);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setSensitive(sensitive);
            }
        }
    }

    /**
     * status is unboxed, so a null Boolean throws NullPointerException once Face is present. The
     * flag is stored as "1" or "0".
     */
    public void setFaceStatus(Boolean status) {
        if (Face != null) {
            String s = status ? "1" : "0";
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setStatus(s);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceNBean.setStatus(s);
            }
        }
    }

    /**
     * Unlike setEBike, this re-parses on every non-null call and replaces any previous fenceBean.
     * Passing null keeps the old bean, which getProp then still emits.
     */
    public void setFence(JsonObject fence) {
        Fence = fence;
        if (fence != null) {
            fenceBean = JsonUtil.fromJson(fence.toString(), FenceProp.class);
        }
    }

    public void setHuman(JsonObject human) {
        Human = human;
    }

    /**
     * Human edits follow the same lazy pattern: the trace bean when the Human text contains
     * "Trace", the plain bean otherwise, and nothing when Human is null.
     */
    public void setHumanActiveTime(int activeTime) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setActiveTime(activeTime);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonUtil.fromJson(Human.toString(), HumanNBean.class);
                }
                humanNBean.setActiveTime(activeTime);
            }
        }

    }


    public void setHumanInterval(int interval) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setInterval(interval);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonUtil.fromJson(Human.toString(), HumanNBean.class);
                }
                humanNBean.setInterval(interval);
            }
        }
    }

    public void setHumanSensitive(int sensitive) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setSensitive(sensitive);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonUtil.fromJson(Human.toString(), HumanNBean.class);
                }
                humanNBean.setSensitive(sensitive);
            }
        }
    }

    public void setHumanStatus(Boolean status) {
        if (Human != null) {
            String s = status ? "1" : "0";
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setStatus(s);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonUtil.fromJson(Human.toString(), HumanNBean.class);
                }
                humanNBean.setStatus(s);
            }
        }
    }

    /**
     * Stores the raw section only. A Motion bean cached by an earlier edit is not cleared.
     */
    public void setMotion(JsonObject motion) {
        Motion = motion;

    }

    /**
     * With Motion null the edit is dropped without notice, so setMotion must be called first.
     */
    public void setMotionActiveTime(int activeTime) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setActiveTime(activeTime);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setActiveTime(activeTime);
            }
        }
    }

    public void setMotionInterval(int interval) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setInterval(interval);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setInterval(interval);
            }
        }
    }

    public void setMotionSensitive(int sensitive) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setSensitive(sensitive);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setSensitive(sensitive);
            }
        }
    }

    /**
     * status is unboxed before the branch, so a null Boolean throws once Motion is present.
     */
    public void setMotionStatus(Boolean status) {

        if (Motion != null) {
            String s = status ? "1" : "0";
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setStatus(s);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonUtil.fromJson(Motion.toString(), MotionNBean.class);
                }
                motionNBean.setStatus(s);
            }
        }

    }

    /**
     * Acts only on a trace-form Motion section. For a plain section or a null Motion the call does
     * nothing. status must be non-null when Motion is present, because it is unboxed.
     */
    public void setMotionTrace(Boolean status) {

        if (Motion != null) {
            String s = status ? "1" : "0";
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonUtil.fromJson(Motion.toString(), MotionTraceBean.class);
                }
                motionTraceBean.setTrace(s);
            }
        }
    }

    /**
     * Same as setMotionTrace, but for the Face section: ignored unless Face is present and its
     * text contains "Trace".
     */
    public void setmFaceTrace(Boolean faceTrace) {
        if (Face != null) {
            String s = faceTrace ? "1" : "0";
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonUtil.fromJson(Face.toString(), FaceTraceBean.class);
                }
                faceTraceBean.setTrace(s);
            }
        }

    }

    /**
     * Same for Human: ignored unless Human is present and in trace form.
     */
    public void setmHumanTrace(Boolean mHumanTrace) {
        if (Human != null) {
            String s = mHumanTrace ? "1" : "0";
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonUtil.fromJson(Human.toString(), HumanTraceBean.class);
                }
                humanTraceBean.setTrace(s);
            }
        }
    }

    /**
     * Lists the raw sections, the cached beans and the trace flags. The flags shown may be stale,
     * because toString does not call the isXTrace methods.
     */
    @Override
    public String toString() {
        return "AlarmMotionProp{" +
                "Motion=" + Motion +
                ", Human=" + Human +
                ", Face=" + Face +
                ", EBike=" + EBike +
                ", Fence=" + Fence +
                ", motionNBean=" + motionNBean +
                ", motionTraceBean=" + motionTraceBean +
                ", humanNBean=" + humanNBean +
                ", humanTraceBean=" + humanTraceBean +
                ", faceNBean=" + faceNBean +
                ", faceTraceBean=" + faceTraceBean +
                ", eBikeNBean=" + eBikeNBean +
                ", fenceBean=" + fenceBean +
                ", isMotionTrace=" + isMotionTrace +
                ", isHumanTrace=" + isHumanTrace +
                ", isFaceTrace=" + isFaceTrace +
                '}';
    }
}

/*
 * Stand-in for the vendor's libbusiness.so, built by native-libs.sh. The SDK's business.impl.Native*
 * classes are Java stand-ins (stubs/); what this library holds is the JNI side of AudioDevice: a
 * pass-through "echo canceller". Mic samples come from AudioDevice.recordAudio (the Java side reads
 * AudioRecord into _recBuffer) and are handed back unchanged; samples to play are put into _playBuffer
 * and AudioDevice.playAudio writes them to the AudioTrack.
 */
#include <jni.h>
#include <string.h>
#include <unistd.h>

#define FN(name) Java_com_evlevio_smarthome_viewer_business_impl_AudioDevice_##name

static void *buffer(JNIEnv *env, jobject thiz, const char *field, jlong *cap) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jfieldID id = (*env)->GetFieldID(env, cls, field, "Ljava/nio/ByteBuffer;");
    jobject buf = (*env)->GetObjectField(env, thiz, id);
    *cap = buf ? (*env)->GetDirectBufferCapacity(env, buf) : 0;
    return buf ? (*env)->GetDirectBufferAddress(env, buf) : NULL;
}

static jint call(JNIEnv *env, jobject thiz, const char *method, jint arg) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID id = (*env)->GetMethodID(env, cls, method, "(I)I");
    return (*env)->CallIntMethod(env, thiz, id, arg);
}

JNIEXPORT jint JNICALL FN(init)(JNIEnv *env, jobject thiz) { return 0; }
JNIEXPORT jint JNICALL FN(destroy)(JNIEnv *env, jobject thiz) { return 0; }
JNIEXPORT jint JNICALL FN(start)(JNIEnv *env, jobject thiz, jboolean play, jboolean rec) { return 0; }
JNIEXPORT jint JNICALL FN(stop)(JNIEnv *env, jobject thiz) { return 0; }
JNIEXPORT jint JNICALL FN(startPlay)(JNIEnv *env, jobject thiz) { return 0; }
JNIEXPORT jint JNICALL FN(stopPlay)(JNIEnv *env, jobject thiz) { return 0; }
JNIEXPORT jint JNICALL FN(startRecord)(JNIEnv *env, jobject thiz) { return 0; }
JNIEXPORT jint JNICALL FN(stopRecord)(JNIEnv *env, jobject thiz) { return 0; }

/* Fills data with len mic samples, paced at 8 kHz; 0 when the mic gives nothing. */
JNIEXPORT jint JNICALL FN(getAecData2)(JNIEnv *env, jobject thiz, jshortArray data, jint len) {
    jlong cap;
    usleep(len * 125);
    for (jint done = 0; done < len;) {
        jint bytes = (jint) ((len - done) * 2 < 320 ? (len - done) * 2 : 320);
        if (call(env, thiz, "recordAudio", bytes) < 0) return 0;
        jbyte *rec = buffer(env, thiz, "_recBuffer", &cap);
        if (rec == NULL || cap < bytes) return 0;
        (*env)->SetShortArrayRegion(env, data, done, bytes / 2, (jshort *) rec);
        done += bytes / 2;
    }
    return len;
}

/* Plays len samples through AudioDevice.playAudio. */
JNIEXPORT jint JNICALL FN(putPlayData2)(JNIEnv *env, jobject thiz, jshortArray data, jint len) {
    jlong cap;
    jbyte *play = buffer(env, thiz, "_playBuffer", &cap);
    if (play == NULL) return 0;
    jint n = len * 2 > cap ? (jint) (cap / 2) : len;
    memset(play, 0, cap);
    (*env)->GetShortArrayRegion(env, data, 0, n, (jshort *) play);
    call(env, thiz, "playAudio", n * 2);
    return n;
}

#include <jni.h>

/* Endpoint paths of the content server, relative to the base_url setting. */

JNIEXPORT jstring JNICALL
Java_com_evnora_videomaker_snackyvideostatus_Activity_VideoListActivity_getdata(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "templates");
}

JNIEXPORT jstring JNICALL
Java_com_evnora_videomaker_snackyvideostatus_Activity_HomeActivity_GameList(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "games");
}

JNIEXPORT jstring JNICALL
Java_com_evnora_videomaker_snackyvideostatus_Activity_HomeActivity_GetVideoEditor(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "templates/category");
}

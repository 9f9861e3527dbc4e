/*
 * Stand-in for the Cocos game engine's side of com.selsatec.client.Cocos: the native methods a
 * game's engine implements. Each call is printed with its arguments and kept, so that a run can
 * read the calls back through standin.cocos.Engine.calls().
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char calls[65536];

static void record(const char *line) {
    printf("cocos engine: %s\n", line);
    fflush(stdout);
    if (strlen(calls) + strlen(line) + 2 < sizeof(calls)) {
        strcat(calls, line);
        strcat(calls, "\n");
    }
}

JNIEXPORT void JNICALL Java_com_selsatec_client_Cocos_lb(JNIEnv *env, jclass cls, jboolean submit, jboolean result, jstring path, jstring data) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    const char *d = (*env)->GetStringUTFChars(env, data, NULL);
    char line[4096];
    snprintf(line, sizeof(line), "lb(%d, %d, %s, %s)", submit, result, p, d);
    (*env)->ReleaseStringUTFChars(env, path, p);
    (*env)->ReleaseStringUTFChars(env, data, d);
    record(line);
}

JNIEXPORT void JNICALL Java_com_selsatec_client_Cocos_pr(JNIEnv *env, jclass cls, jint id, jboolean result) {
    char line[64];
    snprintf(line, sizeof(line), "pr(%d, %d)", id, result);
    record(line);
}

JNIEXPORT void JNICALL Java_com_selsatec_client_Cocos_pv(JNIEnv *env, jclass cls) {
    record("pv()");
}

JNIEXPORT void JNICALL Java_com_selsatec_client_Cocos_rr(JNIEnv *env, jclass cls, jint reward) {
    char line[64];
    snprintf(line, sizeof(line), "rr(%d)", reward);
    record(line);
}

JNIEXPORT void JNICALL Java_com_selsatec_client_Cocos_sns(JNIEnv *env, jclass cls, jint type, jboolean result, jint id) {
    char line[64];
    snprintf(line, sizeof(line), "sns(%d, %d, %d)", type, result, id);
    record(line);
}

JNIEXPORT jstring JNICALL Java_standin_cocos_Engine_calls(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, calls);
}

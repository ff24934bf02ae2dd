/*
 * Stand-in for the GP2X device VM's natives: each native method of garrilix.VMGp2x is answered by
 * the static method of the same name and signature on garrilix.VMGp2xStub. Loaded with
 * -agentpath:, since HotSpot also looks native methods up in agent libraries.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM *vm, char *options, void *reserved) {
    return JNI_OK;
}

static jmethodID stub(JNIEnv *env, jclass *cls, const char *name, const char *sig) {
    *cls = (*env)->FindClass(env, "garrilix/VMGp2xStub");
    if (*cls == NULL) return NULL;
    return (*env)->GetStaticMethodID(env, *cls, name, sig);
}

JNIEXPORT jint JNICALL Java_garrilix_VMGp2x_sFont_1TextWidth(JNIEnv *env, jclass c, jstring text) {
    jclass cls; jmethodID m = stub(env, &cls, "sFont_TextWidth", "(Ljava/lang/String;)I");
    return m ? (*env)->CallStaticIntMethod(env, cls, m, text) : 0;
}

JNIEXPORT jint JNICALL Java_garrilix_VMGp2x_sFont_1TextHeight(JNIEnv *env, jclass c) {
    jclass cls; jmethodID m = stub(env, &cls, "sFont_TextHeight", "()I");
    return m ? (*env)->CallStaticIntMethod(env, cls, m) : 0;
}

JNIEXPORT void JNICALL Java_garrilix_VMGp2x_sFont_1Write(JNIEnv *env, jclass c, jint x, jint y, jstring text, jint color) {
    jclass cls; jmethodID m = stub(env, &cls, "sFont_Write", "(IILjava/lang/String;I)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, x, y, text, color);
}

JNIEXPORT void JNICALL Java_garrilix_VMGp2x_sFont_1WriteCenter(JNIEnv *env, jclass c, jint y, jstring text, jint color) {
    jclass cls; jmethodID m = stub(env, &cls, "sFont_WriteCenter", "(ILjava/lang/String;I)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, y, text, color);
}

JNIEXPORT void JNICALL Java_garrilix_VMGp2x_sFont_1ScaleFont(JNIEnv *env, jclass c, jint font, jint w, jint h) {
    jclass cls; jmethodID m = stub(env, &cls, "sFont_ScaleFont", "(III)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, font, w, h);
}

JNIEXPORT void JNICALL Java_garrilix_VMGp2x_sFont_1ResetFont(JNIEnv *env, jclass c) {
    jclass cls; jmethodID m = stub(env, &cls, "sFont_ResetFont", "()V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT jint JNICALL Java_garrilix_VMGp2x_getBatteryStatus(JNIEnv *env, jclass c) {
    jclass cls; jmethodID m = stub(env, &cls, "getBatteryStatus", "()I");
    return m ? (*env)->CallStaticIntMethod(env, cls, m) : 0;
}

JNIEXPORT void JNICALL Java_garrilix_VMGp2x_gpioControl(JNIEnv *env, jclass c, jint subcommand) {
    jclass cls; jmethodID m = stub(env, &cls, "gpioControl", "(I)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, subcommand);
}

JNIEXPORT void JNICALL Java_garrilix_VMGp2x_cpuClockControl(JNIEnv *env, jclass c, jint command) {
    jclass cls; jmethodID m = stub(env, &cls, "cpuClockControl", "(I)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, command);
}

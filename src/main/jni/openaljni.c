/*
 * JNI half of com.gallaren.java.openal.natives.ALNative and ALCNative: each call is handed on to the
 * system's OpenAL library (OpenAL Soft; Debian's libopenal-dev). Devices and contexts cross to Java
 * as long handles, sources and buffers as int names.
 *
 * Build: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux openaljni.c -lopenal
 *        -o libopenaljni.so
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <AL/al.h>
#include <AL/alc.h>

#define AL_FN(name) JNIEXPORT void JNICALL Java_com_gallaren_java_openal_natives_ALNative_##name
#define ALC_FN(type, name) JNIEXPORT type JNICALL Java_com_gallaren_java_openal_natives_ALCNative_##name
#define DEVICE(handle) ((ALCdevice *) (intptr_t) (handle))
#define CONTEXT(handle) ((ALCcontext *) (intptr_t) (handle))

ALC_FN(jlong, alcOpenDeviceNative)(JNIEnv *env, jclass cls, jstring deviceName) {
    const char *name = deviceName ? (*env)->GetStringUTFChars(env, deviceName, NULL) : NULL;
    ALCdevice *device = alcOpenDevice(name);
    if (name)
        (*env)->ReleaseStringUTFChars(env, deviceName, name);
    return (jlong) (intptr_t) device;
}

ALC_FN(jboolean, alcCloseDevice)(JNIEnv *env, jclass cls, jlong device) {
    return alcCloseDevice(DEVICE(device)) ? JNI_TRUE : JNI_FALSE;
}

/* attrlist holds (attribute, value) pairs; OpenAL's zero terminator is added here. */
ALC_FN(jlong, alcCreateContext)(JNIEnv *env, jclass cls, jlong device, jintArray attrlist) {
    ALCint *attrs = NULL;
    if (attrlist) {
        jsize n = (*env)->GetArrayLength(env, attrlist);
        attrs = calloc(n + 1, sizeof(ALCint));
        (*env)->GetIntArrayRegion(env, attrlist, 0, n, (jint *) attrs);
    }
    ALCcontext *context = alcCreateContext(DEVICE(device), attrs);
    free(attrs);
    return (jlong) (intptr_t) context;
}

ALC_FN(jboolean, alcMakeContextCurrent)(JNIEnv *env, jclass cls, jlong context) {
    return alcMakeContextCurrent(CONTEXT(context)) ? JNI_TRUE : JNI_FALSE;
}

ALC_FN(void, alcDestroyContext)(JNIEnv *env, jclass cls, jlong context) {
    alcDestroyContext(CONTEXT(context));
}

ALC_FN(jlong, alcGetCurrentContextNative)(JNIEnv *env, jclass cls) {
    return (jlong) (intptr_t) alcGetCurrentContext();
}

ALC_FN(jlong, alcGetContextsDeviceNative)(JNIEnv *env, jclass cls, jlong context) {
    return (jlong) (intptr_t) alcGetContextsDevice(CONTEXT(context));
}

AL_FN(alGenSources)(JNIEnv *env, jclass cls, jint n, jintArray sources) {
    jint *names = (*env)->GetIntArrayElements(env, sources, NULL);
    alGenSources(n, (ALuint *) names);
    (*env)->ReleaseIntArrayElements(env, sources, names, 0);
}

AL_FN(alDeleteSources)(JNIEnv *env, jclass cls, jint n, jintArray sources) {
    jint *names = (*env)->GetIntArrayElements(env, sources, NULL);
    alDeleteSources(n, (ALuint *) names);
    (*env)->ReleaseIntArrayElements(env, sources, names, JNI_ABORT);
}

AL_FN(alGenBuffers)(JNIEnv *env, jclass cls, jint n, jintArray buffers) {
    jint *names = (*env)->GetIntArrayElements(env, buffers, NULL);
    alGenBuffers(n, (ALuint *) names);
    (*env)->ReleaseIntArrayElements(env, buffers, names, 0);
}

AL_FN(alDeleteBuffers)(JNIEnv *env, jclass cls, jint n, jintArray buffers) {
    jint *names = (*env)->GetIntArrayElements(env, buffers, NULL);
    alDeleteBuffers(n, (ALuint *) names);
    (*env)->ReleaseIntArrayElements(env, buffers, names, JNI_ABORT);
}

/* data is a direct java.nio.Buffer or a byte[], short[] or float[] of samples. */
AL_FN(alBufferData)(JNIEnv *env, jclass cls, jint buffer, jint format, jobject data, jint size, jint freq) {
    void *samples = (*env)->GetDirectBufferAddress(env, data);
    if (samples) {
        alBufferData(buffer, format, samples, size, freq);
        return;
    }
    if (!(*env)->IsInstanceOf(env, data, (*env)->FindClass(env, "[B"))
            && !(*env)->IsInstanceOf(env, data, (*env)->FindClass(env, "[S"))
            && !(*env)->IsInstanceOf(env, data, (*env)->FindClass(env, "[F"))) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"),
                "data must be a direct Buffer or a byte[], short[] or float[]");
        return;
    }
    samples = (*env)->GetPrimitiveArrayCritical(env, data, NULL);
    alBufferData(buffer, format, samples, size, freq);
    (*env)->ReleasePrimitiveArrayCritical(env, data, samples, JNI_ABORT);
}

AL_FN(alSourcef)(JNIEnv *env, jclass cls, jint source, jint param, jfloat value) {
    alSourcef(source, param, value);
}

AL_FN(alSourcei)(JNIEnv *env, jclass cls, jint source, jint param, jint value) {
    alSourcei(source, param, value);
}

AL_FN(alGetSourcei)(JNIEnv *env, jclass cls, jint source, jint param, jintArray state) {
    ALint value = 0;
    alGetSourcei(source, param, &value);
    (*env)->SetIntArrayRegion(env, state, 0, 1, (jint *) &value);
}

AL_FN(alSourcePlay)(JNIEnv *env, jclass cls, jint source) {
    alSourcePlay(source);
}

AL_FN(alSourceStop)(JNIEnv *env, jclass cls, jint source) {
    alSourceStop(source);
}

/* The native half of bradano.mylibrary.MyApplication: the config server's base URL. The link is a
 * setting, the Java system property "quotes.config.url", so a start or a test points it at the
 * config server it runs on this machine. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_bradano_mylibrary_MyApplication_stringFromJNILinkPath(JNIEnv *env, jobject thiz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "quotes.config.url"),
            (*env)->NewStringUTF(env, "http://localhost:8080/"));
}

/*
 * Stand-in for the native PKI device library libpkijni.so used by com.brivatix.share.ca.pkijni.
 * It keeps the LDAP host and port it is told but never contacts them (no network at all).
 * The device is a secret key held here: the local certificate serial of a slot is derived from it,
 * a signature is the hex FNV-1a 64 hash of key, serial and text (a changed text or serial fails).
 * Return codes as in C: 0 is good (known serial, verified signature), -1 is not.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static const char *device_key = "brivatix-pki-device";
static char ldap_host[256];
static int ldap_port;
static jlong local_serial = -1;

static unsigned long long fnv(unsigned long long h, const char *s)
{
    while (*s) { h ^= (unsigned char) *s++; h *= 1099511628211ULL; }
    return h;
}

static void sign(jlong serial, const char *text, char *out)
{
    char num[32];
    snprintf(num, sizeof num, "%lld", (long long) serial);
    snprintf(out, 17, "%016llx", fnv(fnv(fnv(14695981039346656037ULL, device_key), num), text));
}

JNIEXPORT void JNICALL Java_com_brivatix_share_ca_pkijni_setLdapServer(JNIEnv *env, jobject o, jstring ip, jint port)
{
    const char *s = (*env)->GetStringUTFChars(env, ip, 0);
    snprintf(ldap_host, sizeof ldap_host, "%s", s);
    ldap_port = port;
    (*env)->ReleaseStringUTFChars(env, ip, s);
}

JNIEXPORT jlong JNICALL Java_com_brivatix_share_ca_pkijni_GetLocalSerial(JNIEnv *env, jobject o, jint slot)
{
    char num[16];
    snprintf(num, sizeof num, "%d", slot);
    local_serial = (jlong) (fnv(fnv(14695981039346656037ULL, device_key), num) & 0x7fffffffULL);
    return local_serial;
}

JNIEXPORT jint JNICALL Java_com_brivatix_share_ca_pkijni_getUserStatus(JNIEnv *env, jobject o, jlong serial)
{
    return serial == local_serial && local_serial != -1 ? 0 : -1;
}

JNIEXPORT jstring JNICALL Java_com_brivatix_share_ca_pkijni_SignBlock(JNIEnv *env, jobject o, jstring text)
{
    char sig[17];
    const char *s = (*env)->GetStringUTFChars(env, text, 0);
    sign(local_serial, s, sig);
    (*env)->ReleaseStringUTFChars(env, text, s);
    return (*env)->NewStringUTF(env, sig);
}

JNIEXPORT jint JNICALL Java_com_brivatix_share_ca_pkijni_VerifyBlock(JNIEnv *env, jobject o, jstring text, jstring signature, jlong serial)
{
    char sig[17];
    const char *s = (*env)->GetStringUTFChars(env, text, 0);
    const char *g = (*env)->GetStringUTFChars(env, signature, 0);
    int ret;
    sign(serial, s, sig);
    ret = strcmp(sig, g) == 0 ? 0 : -1;
    (*env)->ReleaseStringUTFChars(env, text, s);
    (*env)->ReleaseStringUTFChars(env, signature, g);
    return ret;
}

/*
 * Stand-in for the tunnel engine libnative-client.so, whose source and binary are not in the
 * project. It gives MunityVpnService its five natives and the onNativeConnected() up-call:
 *   setParameter  keeps the libtunnel.properties pairs (the stand-in uses none of them);
 *   makeStreamSocket  a plain IPv4 TCP socket;
 *   connect   a real TCP connect (to the port of the system property backend.tunnel.port when
 *             set, as the local server's tunnel listener); "" when connected, otherwise the
 *             strerror text;
 *   start     calls onNativeConnected(), then copies bytes both ways between the tun descriptor
 *             and the socket until stop() or a close: "" when the server closed the stream,
 *             "stop requested" after stop(), "POLLERR" when the connection broke (reset),
 *             "POLLINVAL" on a closed descriptor;
 *   stop      wakes start() and shuts the socket down.
 * There is no tunnel protocol and no encryption: the bytes go to the server as they are.
 * Also here, for the tun stand-in of the tests (stubs.tun.TunDevice): a socketpair.
 * Built by the pom with gcc for this machine (target/native/libnative-client.so).
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <poll.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <sys/socket.h>

static int stop_pipe[2] = {-1, -1};
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
/* The socket made by makeStreamSocket; closed once, by stop() or at the end of start(). */
static int owned_sock = -1;
static int running = 0;

static void ensure_stop_pipe(void) {
    pthread_mutex_lock(&lock);
    if (stop_pipe[0] < 0) {
        if (pipe(stop_pipe) == 0) {
            fcntl(stop_pipe[0], F_SETFL, O_NONBLOCK);
            fcntl(stop_pipe[1], F_SETFL, O_NONBLOCK);
        }
    }
    pthread_mutex_unlock(&lock);
}

static void drain_stop_pipe(void) {
    char buf[64];
    while (read(stop_pipe[0], buf, sizeof buf) > 0) {
    }
}

static int write_all(int fd, const char *buf, ssize_t len) {
    while (len > 0) {
        ssize_t n = write(fd, buf, (size_t) len);
        if (n < 0) {
            if (errno == EINTR) continue;
            return -1;
        }
        buf += n;
        len -= n;
    }
    return 0;
}

/* The local server's tunnel listener: the system property backend.tunnel.port when set (a port
 * that needs no root), otherwise the port the service asks for. */
static int tunnel_port(JNIEnv *env, int port) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "backend.tunnel.port"));
    if (value == NULL) return port;
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    int chosen = atoi(text);
    (*env)->ReleaseStringUTFChars(env, value, text);
    return chosen > 0 ? chosen : port;
}

JNIEXPORT void JNICALL Java_com_pelnerio_vpn_MunityVpnService_setParameter(
        JNIEnv *env, jobject thiz, jstring name, jstring value) {
    (void) env; (void) thiz; (void) name; (void) value;
}

JNIEXPORT jint JNICALL Java_com_pelnerio_vpn_MunityVpnService_makeStreamSocket(JNIEnv *env, jobject thiz) {
    (void) env; (void) thiz;
    int fd = socket(AF_INET, SOCK_STREAM, 0);
    pthread_mutex_lock(&lock);
    owned_sock = fd;
    pthread_mutex_unlock(&lock);
    return fd;
}

JNIEXPORT jstring JNICALL Java_com_pelnerio_vpn_MunityVpnService_connect(
        JNIEnv *env, jobject thiz, jint fd, jstring address, jint port) {
    (void) thiz;
    if (fd < 0) return (*env)->NewStringUTF(env, "Bad file descriptor");
    const char *host = (*env)->GetStringUTFChars(env, address, NULL);
    struct sockaddr_in addr;
    memset(&addr, 0, sizeof addr);
    addr.sin_family = AF_INET;
    addr.sin_port = htons((unsigned short) tunnel_port(env, port));
    int ok = inet_pton(AF_INET, host, &addr.sin_addr);
    (*env)->ReleaseStringUTFChars(env, address, host);
    if (ok != 1) return (*env)->NewStringUTF(env, "Address family not supported by protocol");
    if (connect(fd, (struct sockaddr *) &addr, sizeof addr) != 0) {
        return (*env)->NewStringUTF(env, strerror(errno));
    }
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_pelnerio_vpn_MunityVpnService_start(
        JNIEnv *env, jobject thiz, jint tun, jint sock) {
    ensure_stop_pipe();
    drain_stop_pipe();
    pthread_mutex_lock(&lock);
    running = 1;
    pthread_mutex_unlock(&lock);
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID up = (*env)->GetMethodID(env, cls, "onNativeConnected", "()V");
    if (up != NULL) (*env)->CallVoidMethod(env, thiz, up);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);

    char buf[16384];
    const char *result = "";
    for (;;) {
        struct pollfd fds[3] = {
            {tun, POLLIN, 0}, {sock, POLLIN, 0}, {stop_pipe[0], POLLIN, 0}
        };
        if (poll(fds, 3, -1) < 0) {
            if (errno == EINTR) continue;
            result = strerror(errno);
            break;
        }
        if (fds[2].revents & POLLIN) { result = "stop requested"; break; }
        if ((fds[0].revents | fds[1].revents) & POLLNVAL) { result = "POLLINVAL"; break; }
        if (fds[1].revents & POLLERR) { result = "POLLERR"; break; }
        if (fds[1].revents & POLLIN) {
            ssize_t n = read(sock, buf, sizeof buf);
            if (n == 0) { result = ""; break; }
            if (n < 0) { result = strerror(errno); break; }
            if (write_all(tun, buf, n) != 0) { result = strerror(errno); break; }
        } else if (fds[1].revents & (POLLERR | POLLHUP)) { result = "POLLERR"; break; }
        if (fds[0].revents & POLLIN) {
            ssize_t n = read(tun, buf, sizeof buf);
            if (n <= 0) { result = "POLLERR"; break; }
            if (write_all(sock, buf, n) != 0) { result = strerror(errno); break; }
        } else if (fds[0].revents & (POLLERR | POLLHUP)) { result = "POLLERR"; break; }
    }
    drain_stop_pipe();
    pthread_mutex_lock(&lock);
    running = 0;
    if (sock >= 0 && sock == owned_sock) {
        close(sock);
        owned_sock = -1;
    }
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, result);
}

JNIEXPORT void JNICALL Java_com_pelnerio_vpn_MunityVpnService_stop(JNIEnv *env, jobject thiz, jint fd) {
    (void) env; (void) thiz;
    ensure_stop_pipe();
    pthread_mutex_lock(&lock);
    if (running && write(stop_pipe[1], "s", 1) < 0) {
    }
    if (fd >= 0 && fd == owned_sock) {
        shutdown(fd, SHUT_RDWR);
        if (!running) {
            close(fd);
            owned_sock = -1;
        }
    }
    pthread_mutex_unlock(&lock);
}

/* Tun stand-in of the tests: [0] is given to the service as the tun descriptor, [1] is the device side. */
JNIEXPORT jintArray JNICALL Java_stubs_tun_TunDevice_socketPair(JNIEnv *env, jclass cls) {
    (void) cls;
    int sv[2];
    if (socketpair(AF_UNIX, SOCK_STREAM, 0, sv) != 0) return NULL;
    jintArray out = (*env)->NewIntArray(env, 2);
    jint vals[2] = {sv[0], sv[1]};
    (*env)->SetIntArrayRegion(env, out, 0, 2, vals);
    return out;
}

JNIEXPORT jint JNICALL Java_stubs_tun_TunDevice_write(JNIEnv *env, jclass cls, jint fd, jbyteArray data) {
    (void) cls;
    jsize len = (*env)->GetArrayLength(env, data);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    int rc = write_all(fd, (const char *) bytes, len);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return rc == 0 ? len : -1;
}

JNIEXPORT jbyteArray JNICALL Java_stubs_tun_TunDevice_read(JNIEnv *env, jclass cls, jint fd, jint max, jint timeoutMs) {
    (void) cls;
    struct pollfd p = {fd, POLLIN, 0};
    if (poll(&p, 1, timeoutMs) <= 0) return (*env)->NewByteArray(env, 0);
    char buf[16384];
    if (max > (jint) sizeof buf) max = sizeof buf;
    ssize_t n = read(fd, buf, (size_t) max);
    if (n < 0) n = 0;
    jbyteArray out = (*env)->NewByteArray(env, (jsize) n);
    (*env)->SetByteArrayRegion(env, out, 0, (jsize) n, (const jbyte *) buf);
    return out;
}

JNIEXPORT void JNICALL Java_stubs_tun_TunDevice_close(JNIEnv *env, jclass cls, jint fd) {
    (void) env; (void) cls;
    if (fd >= 0) close(fd);
}

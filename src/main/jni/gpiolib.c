/* gpiolib: JNIClass's set and get over sysfs GPIO, rooted at GPIO_SYSFS or /sys/class/gpio. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static FILE *open_file(const char *name, const char *mode)
{
    const char *root = getenv("GPIO_SYSFS");
    char path[256];
    snprintf(path, sizeof path, "%s/%s", root ? root : "/sys/class/gpio", name);
    return fopen(path, mode);
}

static int put(const char *name, const char *text)
{
    FILE *f = open_file(name, "w");
    if (!f) return -1;
    int failed = fputs(text, f) < 0;
    return fclose(f) || failed ? -1 : 0;
}

/* Exports the pin (it may be already), sets its direction and names its value file. */
static int prepare(int gpio, const char *direction, char name[32])
{
    snprintf(name, 32, "%d", gpio);
    put("export", name);
    snprintf(name, 32, "gpio%d/direction", gpio);
    if (put(name, direction)) return -1;
    snprintf(name, 32, "gpio%d/value", gpio);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_example_gpio_JNIClass_set(JNIEnv *env, jobject self, jint gpio, jint val)
{
    char name[32];
    return prepare(gpio, "out", name) ? -1 : put(name, val ? "1" : "0");
}

JNIEXPORT jint JNICALL Java_com_example_gpio_JNIClass_get(JNIEnv *env, jobject self, jint gpio)
{
    char name[32];
    FILE *f = prepare(gpio, "in", name) ? NULL : open_file(name, "r");
    if (!f) return -1;
    int c = fgetc(f);
    fclose(f);
    return c == '0' || c == '1' ? c - '0' : -1;
}

/*
 * Immutable holder for three non-null strings: a package name, a title and a content text. The
 * constructor rejects null for each one. equals, hashCode and toString cover all three fields, and
 * toString labels the first field "pck" after the constructor parameter rather than the field
 * name.
 */
package app.health.model;

import kotlin.jvm.internal.Intrinsics;

public final class MessageModel {
    public final String packageName;
    public final String title;
    public final String content;

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    /**
     * Intrinsics.checkNotNullParameter throws on a null argument and reports the given parameter
     * name. That check is what later allows hashCode to dereference every field directly.
     */
    public MessageModel(String pck, String title, String content) {
        Intrinsics.checkNotNullParameter(pck, "pck");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.packageName = pck;
        this.title = title;
        this.content = content;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageModel)) {
            return false;
        }
        MessageModel messageModel = (MessageModel) object;
        // Intrinsics.areEqual is a null-safe equals. Nulls cannot appear here once construction
        // has succeeded.
        if (!Intrinsics.areEqual(this.packageName, messageModel.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, messageModel.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, messageModel.content);
    }

    public int hashCode() {
        return (((this.packageName.hashCode() * 31) + this.title.hashCode()) * 31) + this.content.hashCode();
    }

    public String toString() {
        return "MessageModel(pck=" + this.packageName + ", title=" + this.title + ", content=" + this.content + ')';
    }
}

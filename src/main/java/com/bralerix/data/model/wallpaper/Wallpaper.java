/*
 * Wallpaper record with a key, title, thumbnail URL, a nested Content holding the image URL, a
 * nested Author holding the name, and a lock flag. The lock flag alone doesn't decide locking,
 * because WallpaperKt.isLocked also checks whether this key has been unlocked.
 */
package com.bralerix.data.model.wallpaper;

public final class Wallpaper {
    public String key;
    public String title;
    public String thumbUrl;
    public Content content;
    public Author author;
    public boolean lock;

    public static final class Content {
        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static final class Author {
        public String name;

        public String getName() {
            return name;
        }
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Content getContent() {
        return content;
    }

    public Author getAuthor() {
        return author;
    }
}

/*
 * One review: a nested Users author (nickname and face), the text, an epoch-ms time and a float
 * score.
 */
package com.belvovio.omk.bean;

/**
 * A review of a service item (Apiappiont/dianping); create_time in epoch ms.
 */
public class CommentsVo {

    private Users users;
    private String contents;
    private long create_time;
    /**
     * A float, so fractional scores such as 4.5 are kept.
     */
    private float score;

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Static, so it can be instantiated on its own without an enclosing CommentsVo.
     */
    public static class Users {

        private String nickname;
        private String face;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}

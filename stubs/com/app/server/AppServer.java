// Stand-in for the app's server, which can't be had here: it answers at once.
package com.app.server;

import com.app.model.User;
import com.app.model.protocol.UsersP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves five fixed users from memory, filtering by province (empty matches all) and paging three
 * per page, while a set of greeted uids decides the greet result.
 */
public class AppServer {

    public enum Greet {
        UNKNOWN("No such user"), BEFORE("Greeted before"), FIRST("First greet sent"), GREETED("Greet sent");

        public final String message;

        Greet(String message) {
            this.message = message;
        }
    }

    private final User[] users = {new User("1", "Lan", "Beijing"), new User("2", "Mei", "Beijing"),
            new User("3", "Hua", "Shanghai"), new User("4", "Jun", "Beijing"), new User("5", "Xiu", "Beijing")};
    private final Set<String> greeted = new HashSet<>();

    public UsersP getUsers(int page, String province) {
        List<User> found = new ArrayList<>();
        for (User user : users) {
            if (province.isEmpty() || province.equals(user.getProvince())) {
                found.add(user);
            }
        }
        int from = Math.min((page - 1) * 3, found.size());
        return new UsersP(page, found.subList(from, Math.min(from + 3, found.size())));
    }

    public Greet greet(String uid) {
        for (User user : users) {
            if (user.getUid().equals(uid)) {
                return !greeted.add(uid) ? Greet.BEFORE : greeted.size() == 1 ? Greet.FIRST : Greet.GREETED;
            }
        }
        return Greet.UNKNOWN;
    }
}

/*
 * Holds an FTP host-and-port string, a username and a password, set once by the constructor and
 * only read back through getters, with no checks on any value.
 */
package com.example.malik.ez;

public class FtpConnectionDetails {
    private String hostPort;
    private String username;
    private String password;

    public FtpConnectionDetails(String hostPort, String username, String password) {
        this.hostPort=hostPort;
        this.username=username;
        this.password=password;
    }

    public String getHostPort() {
        return hostPort;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

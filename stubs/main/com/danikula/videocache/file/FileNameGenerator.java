// Stand-in for the danikula AndroidVideoCache library (no registry serves it): the naming interface the code implements.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}

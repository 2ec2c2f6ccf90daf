"""Reads a class file's constant pool, for jetify.py and arouter_register.py."""
import struct

# bytes after the tag of each non-UTF8 constant kind
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def read_pool(data):
    """The pool as a list indexed like the class file (index 0, and the slot after a long or double,
    are None), each entry (tag, UTF8 bytes or None, raw bytes); and where the pool ends."""
    count = struct.unpack('>H', data[8:10])[0]
    pool, pos = [None], 10
    while len(pool) < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            pool.append((1, data[pos + 3:pos + 3 + n], data[pos:pos + 3 + n]))
            pos += 3 + n
        else:
            pool.append((tag, None, data[pos:pos + 1 + SIZES[tag]]))
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                pool.append(None)
    return pool, pos
